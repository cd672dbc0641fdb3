/*
 * Pages a courier's balance history backward in whole Monday–Sunday weeks for the Paging library.
 * Each load turns its key into weeks ending with the key's week, fetches their day balances in one
 * repository call and groups them per week. Weeks with no days take the courier's currency, which
 * is looked up once and kept in a field.
 */
package app.courier.balance

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.cache.BalanceCacheImpl
import auth.model.AuthListener
import app.courier.order.WeekBalance
import app.courier.domain.repository.BalanceRepository
import app.courier.domain.repository.ShiftRepository
import app.courier.errors.ApiException
import app.model.ApiResult.ApiFailure
import app.model.ApiResult.ApiSuccess
import app.model.CurrencyUnit
import java.time.DayOfWeek
import java.time.LocalDate
import m.a.a.a.v0.m.n1.c
import timber.log.Timber
import ua.obdavo.app.courier.domain.models.DayBalance

class WeekBalanceDataSource(
    private val balanceRepository: BalanceRepository,
    private val courierRepository: ShiftRepository,
    private val balanceCache: AuthListener
) :
    PagingSource<LocalDate, WeekBalance>() {
    private var currency: CurrencyUnit? = null

    /**
     * Null makes a refresh restart from the pager's initial key instead of the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<LocalDate, WeekBalance>): LocalDate? = null

    override suspend fun load(params: LoadParams<LocalDate>): LoadResult<LocalDate, WeekBalance> {
        require(params.loadSize <= 4) { "Days to load must be less than 28 days or 4 weeks. Backend restriction" }
        // A null key gives an empty page with today as the previous key, so loading begins by
        // prepending from the current week.
        val firstWeek = params.key
            ?: return LoadResult.Page(emptyList(), LocalDate.now(), null, 1, 0)
        // Monday..Sunday bounds of each week, oldest first, ending with the week of the key
        val daysToLoad = (1L..params.loadSize).map {
            // For loadSize 4, the offsets run 3, 2, 1, 0 weeks before the key, so the weeks are
            // listed oldest first.
            val date = firstWeek.minusWeeks(params.loadSize - it)
            date.with(DayOfWeek.MONDAY) to date.with(DayOfWeek.SUNDAY)
        }

        val from = daysToLoad.first().first
        val to = daysToLoad.last().second

        val result = balanceRepository.getBalances(from, to)

        // Pages are contiguous: key week W with loadSize 4 covers W-3..W, and a prevKey in W-4
        // makes the next page cover W-7..W-4.
        val prevKey = firstWeek.minusWeeks(params.loadSize.toLong())
            .takeUnless { it <= MIN_BALANCE_DATE }
        val nextKey =
            firstWeek.takeUnless { it == LocalDate.now() }?.plusWeeks(params.loadSize.toLong())
        return when (result) {
            is ApiSuccess -> {
                LoadResult.Page(
                    daysToLoad.toWeekBalance(result.value),
                    prevKey,
                    nextKey,
                    if (prevKey != null) 1 else 0,
                    if (nextKey != null) 1 else 0
                )
            }
            is ApiFailure -> {
                c.V0(
                    Timber.tag("WeekBalanceDataSource"),
                    result,
                    "Error on loading week balance"
                )
                LoadResult.Error(ApiException(result))
            }
        }
    }

    private suspend fun getCourierCurrency(): CurrencyUnit {
        currency?.let { return it }
        // Once cached, the value serves all later loads. Otherwise the courier's balance currency
        // is tried first, then the cached balance's currency if the request fails.
        currency = when (val courier = courierRepository.getCourier(false)) {
            is ApiSuccess -> {
                courier.value.balance.currency
            }
            is ApiFailure -> null
        } ?: (balanceCache as BalanceCacheImpl).getBalance().currency
        return currency!!
    }

    private suspend fun List<Pair<LocalDate, LocalDate>>.toWeekBalance(balances: List<DayBalance>): List<WeekBalance> =
        this.map { (from, to) ->
            val balanceForWeek = balances.filter {
                // Both ends are inclusive, so balances dated on the Monday or the Sunday stay in
                // their week.
                !it.date.isAfter(to) && !it.date.isBefore(from)
            }
            val currency =
                if (balanceForWeek.isNotEmpty()) balanceForWeek.first().currency
                else getCourierCurrency()
            WeekBalance(from, to, balanceForWeek, currency)
        }

    companion object {
        // No previous page is offered for weeks starting on or before this date
        val MIN_BALANCE_DATE = LocalDate.of(2020, 1, 1)
    }
}
