package app.courier.di.dayBalance

import java.time.Instant
import w.j.d.c

data class OrderBalanceUi(
    val id: Int,
    val bonus: c,
    val createdAt: Instant,
    val orderId: String?,
    val note: String,
)
