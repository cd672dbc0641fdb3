/*
 * Holds the day balance chosen on a history screen and pages through that day's transactions for
 * display. Writing a balance to balanceState drives everything else: its date is extracted and
 * deduplicated, and each new date gets a fresh Pager backed by DayBalanceDataSource, whose
 * transactions are mapped to OrderBalanceUi. A null balance or date yields empty paging data.
 */
package ua.obdavo.app.courier.ui.menu.history.day

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.courier.order.Transaction
import app.courier.balance.DayBalanceDataSource
import app.courier.domain.repository.BalanceRepository
import ua.obdavo.app.courier.domain.models.DayBalance
import app.base.screen.BaseScreen
import app.courier.di.dayBalance.OrderBalanceUi

class DayBalanceViewModel(
    private val balanceRepository: BalanceRepository,
) : BaseScreen() {

    /**
     * Public and mutable so the screen can push the selected balance; stays null until then.
     */
    val balanceState: MutableStateFlow<DayBalance?> = MutableStateFlow(null)
    val balance: Flow<DayBalance?> = balanceState.asStateFlow()

    // Orders of the selected day; empty until a balance with a date is set.
    val ordersPagingData: Flow<PagingData<OrderBalanceUi>> = balanceState.map { it?.date }.distinctUntilChanged().flatMapLatest { date ->
        if (date == null) flowOf(PagingData.empty())
        else {
            // distinctUntilChanged keeps balance updates with the same date from restarting
            // paging, and flatMapLatest cancels the previous date's pager when the date changes.
            val pager = Pager(
                config = PagingConfig(
                    pageSize = 25,
                    enablePlaceholders = false,
                    initialLoadSize = 25
                ), pagingSourceFactory = { DayBalanceDataSource(date, balanceRepository) }
            )
            // cachedIn keeps loaded pages in viewModelScope, so a new collector gets them without
            // reloading from the source.
            pager.flow.map { pagingData ->
                pagingData.map { it.toOrderBalanceUi() }
            }.cachedIn(viewModelScope)
        }
    }

    /**
     * Transactions without an order get a null orderId.
     */
    private fun Transaction.toOrderBalanceUi() = OrderBalanceUi(
        id = id,
        bonus = amount,
        createdAt = createdAt,
        orderId = order?.uiId,
        note = note
    )
}
