package ua.obdavo.app.courier.domain.models

import androidx.annotation.Keep
import java.io.Serializable
import java.time.LocalDate
import app.model.CurrencyUnit as b
import app.model.BalanceValue as c

@Keep
data class DayBalance(
  val id: Int,
  val currency: b,
  val totalCard: c,
  val totalCash: c,
  val total: c,
  val date: LocalDate,
  val ordersCount: Int,
): Serializable
