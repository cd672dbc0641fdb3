/*
 * Links a transaction to an order by optional numeric and display ids.
 */
package app.courier.order

data class TransactionOrder(
    val id: Int?,
    val uiId: String?
)
