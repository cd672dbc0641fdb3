package app.courier.di.dayHistory

import app.model.BalanceValue
import java.time.LocalDate

/**
 * Описания недели с разбиением по дням и сайд итемами
 * от и до - период который рассматривался
 * */
data class WeekTotal(
    val total: BalanceValue,
    val from: LocalDate,
    val to: LocalDate,
    val orderCount: Int,
    val additionalItems: List<WeekBalanceItem>
)
