/*
 * Carries one order balance row: id identifies it, and a null orderId means there is no order
 * reference.
 */
package app.courier.di.dayBalance

import java.time.Instant
import app.model.BalanceValue

data class OrderBalanceUi(
    val id: Int,
    val bonus: BalanceValue,
    val createdAt: Instant,
    val orderId: String?,
    val note: String,
)
