/*
 * Holds one day's balance figures in a single currency (card, cash and overall totals) with the
 * date and orders count, and is Java-serializable.
 */
package ua.obdavo.app.courier.domain.models

import androidx.annotation.Keep
import java.io.Serializable
import java.time.LocalDate
import app.model.CurrencyUnit
import app.model.BalanceValue

@Keep
data class DayBalance(
  val id: Int,
  val currency: CurrencyUnit,
  val totalCard: BalanceValue,
  val totalCash: BalanceValue,
  val total: BalanceValue,
  val date: LocalDate,
  val ordersCount: Int,
): Serializable
