/*
 * Order row data for the home list: id, display id, progress title and progress value.
 */
package app.courier.core.base

data class HomeOrderUI(
    val id: Long,
    val orderId: String,
    val progressTitle: String,
    val progress: Int
)
