/*
 * Pages through one day's balance transactions for the Paging library by asking BalanceRepository
 * for page after page of the given date. Pages are numbered from 1 and only move forward, and a
 * failed call becomes a LoadResult.Error instead of a thrown exception.
 */
package app.courier.balance

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.courier.domain.repository.BalanceRepository
import app.courier.errors.ApiException
import app.courier.order.Transaction
import java.time.LocalDate
import m.a.a.a.v0.m.n1.c
import timber.log.Timber
import app.model.ApiResult

class DayBalanceDataSource(
    val date: LocalDate,
    val balanceRepository: BalanceRepository
) : PagingSource<Int, Transaction>() {

    /**
     * Returning null makes every refresh start again from page 1 rather than near the last item
     * shown.
     */
    override fun getRefreshKey(state: PagingState<Int, Transaction>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Transaction> {
        val page = params.key ?: 1
        return when (val result = balanceRepository.loadDayBalances(date, page, params.loadSize)) {
            is ApiResult.ApiSuccess -> {
                val value = result.value
                // An empty page ends paging, so page 3 with items gives nextKey 4, and an empty
                // page 4 gives null.
                val next = if (value.isEmpty()) null else (page + 1)
                LoadResult.Page(
                    data = value,
                    prevKey = null,
                    nextKey = next
                )
            }

            is ApiResult.ApiFailure -> {
                c.V0(
                    Timber.tag("DayBalanceDataSource"),
                    result,
                    "Error on loading day balances"
                )
                // Wrapping the failure in ApiException lets the Paging library report it as a load
                // error state.
                LoadResult.Error(
                    ApiException(result)
                )
            }
        }
    }
}
