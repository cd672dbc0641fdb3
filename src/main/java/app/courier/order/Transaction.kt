/*
 * Records one balance transaction: its kind, payment method, amount, note, date, creation instant
 * and an optional linked order.
 */
package app.courier.order

import app.model.BalanceValue
import java.time.Instant
import java.time.LocalDate

data class Transaction(
    val id: Int,
    val type: TransactionType,
    val formOfPayment: PaymentMethod,
    val amount: BalanceValue,
    val note: String,
    val date: LocalDate,
    val createdAt: Instant,
    val order: TransactionOrder?
)
