/*
 * Pages week balances for the history tab, turning each into a WeekTotal, and holds a selected
 * week and a stream of day balances. The Pager pulls pages from WeekBalanceDataSource instances
 * taken from the provider, maps each page through calculateWeekTotal and caches the result in
 * viewModelScope. The selected week is read through totals, and day balances through dayBalance.
 */
package ua.obdavo.app.courier.ui.menu.history.week

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import app.courier.balance.WeekBalanceDataSource
import app.courier.di.dayHistory.WeekTotal
import app.courier.di.dayHistory.calculateWeekTotal
import app.courier.menu.history.usecase.GetDayBalanceForDateUseCase
import ua.obdavo.app.courier.domain.models.DayBalance
import javax.inject.Provider

class WeekBalanceViewModel(
    private val dataSourceProvider: Provider<WeekBalanceDataSource>,
    val getDayBalanceForDateUseCase: GetDayBalanceForDateUseCase
) : ViewModel() {
    
    /**
     * Loads three weeks per page, including the first load.
     */
    private val config = PagingConfig(
        pageSize = INITIAL_PAGE_SIZE,
        enablePlaceholders = true,
        initialLoadSize = INITIAL_PAGE_SIZE
    )
    
    /**
     * Paging needs a fresh PagingSource after each invalidation, so the provider is asked every
     * time Pager calls the factory.
     */
    private val pagingSourceFactory = { dataSourceProvider.get() }
    
    private val source = Pager(
        config = config,
        pagingSourceFactory = pagingSourceFactory
    ).flow
    
    // Each loaded week is turned into its totals before being cached for the UI.
    val weekPagingData: Flow<PagingData<WeekTotal>> = source
        .map { pagingData ->
            pagingData.map { weekBalance ->
                calculateWeekTotal(weekBalance)
            }
        }
        .cachedIn(viewModelScope)
    
    /**
     * A null value means no week is chosen.
     */
    val _selectedWeek = MutableStateFlow<WeekTotal?>(null)
    
    /**
     * Has no replay or buffer, so an emit with no collector is dropped.
     */
    private val _dayBalanceEvents = MutableSharedFlow<DayBalance>()

    // history: what the history tab reads: the weeks to page, the week shown, and a day to open (a tips push)
    val pagingData: Flow<PagingData<WeekTotal>> get() = weekPagingData
    val totals: StateFlow<WeekTotal?> = _selectedWeek.asStateFlow()
    val dayBalance: Flow<DayBalance> = _dayBalanceEvents
    val tipsFlow: MutableSharedFlow<DayBalance> get() = _dayBalanceEvents

    companion object {
        private const val INITIAL_PAGE_SIZE = 3
    }
}
