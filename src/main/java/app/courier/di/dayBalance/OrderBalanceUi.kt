package app.courier.di.dayBalance

import java.time.Instant
import app.model.BalanceValue as c

data class OrderBalanceUi(
    val id: Int,
    val bonus: c,
    val createdAt: Instant,
    val orderId: String?,
    val note: String,
)
