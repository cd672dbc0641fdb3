/*
 * Builds the home screen's data: active orders, the mapped order list and a weekly bonus progress
 * state computed from orders, the week balance and the bonus thresholds. Orders come from the
 * repository through ActiveOrdersFlow, which filters and sorts each list, then are shared as
 * homeOrders. homeOrders, bonusesState and bonusRules are combined into state, while orderItems
 * maps the same orders for display. The init block and the ON_RESUME observer trigger balance and
 * WelveTix refreshes and the main-screen analytics event.
 */
package ua.obdavo.app.courier.ui.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import auth.model.AuthListener as BalanceCache
import app.courier.order.WeekBalance as CurrentWeekBalance
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.app.courier.domain.models.WeeklyBonus
import app.courier.domain.repository.OrderRepository
import app.courier.domain.usecase.ObserveNotificationsEnabledUseCase
import app.courier.weekbalance.usecase.WeekRangeProvider as GetCurrentWeekBalanceUseCase
import app.courier.domain.usecase.welvetix.GetWelveTixUseCase
import app.courier.usecase.banwarning.CourierBanWarningSource as GetCourierFlowUseCase
import ua.obdavo.app.courier.ui.base.BaseViewModel
import ua.obdavo.app.courier.ui.home.analytics.RouteAnalyticsHolder as HomeAnalytics
import app.courier.ui.home.usecase.CompletedOrderIdsUseCase as ObserveCompletedOrderIdsUseCase
import k.a.a.a.a.a.resources.BanStatusText as HomeOrderUIMapper
import k.a.a.a.a.a.resources.EmptyPlaceholder as HomeWelveTixUIMapper
import app.notifications.emitLazily
import app.courier.core.base.BonusState as HomeState
import app.courier.core.base.BonusesNavigation as LoadBonusesEvent
import app.courier.core.base.StageProgress as BonusStatus
import app.courier.core.base.WeeklyBonusStagesUI
import app.courier.core.base.HomeOrderUI as HomeOrderItem
import app.courier.core.base.refreshWeekBalance
import app.courier.core.base.updateWelveTix
import m.a.a.a.v0.m.n1.c
import kotlin.math.min
import app.courier.core.base.HomeOrderUI as HomeOrderUi

/**
 * Registered as a LifecycleObserver so onResume runs on each resume of the observing lifecycle.
 */
class HomeFragmentViewModel(
    val getWelveTixUseCase: GetWelveTixUseCase,
    val getCurrentWeekBalanceUseCase: GetCurrentWeekBalanceUseCase,
    val homeWelveTixUIMapper: HomeWelveTixUIMapper,
    val homeOrderUIMapper: HomeOrderUIMapper,
    val completedOrderIdsUseCase: ObserveCompletedOrderIdsUseCase,
    val homeAnalytics: HomeAnalytics,
    val getCourierFlowUseCase: GetCourierFlowUseCase,
    observeNotificationsEnabledUseCase: ObserveNotificationsEnabledUseCase,
    balanceCache: BalanceCache,
    orderRepository: OrderRepository,
) : BaseViewModel(), LifecycleObserver {

    /**
     * Null until a week balance arrives; computeBonusState returns Empty while it is null.
     */
    val bonusesState = MutableStateFlow<CurrentWeekBalance?>(null)
    val bonusRules = MutableStateFlow(listOf<WeeklyBonus>())

    /**
     * SharedFlow with no replay, so an event emitted before anything collects events is not kept.
     */
    val loadBonusesEvents = MutableSharedFlow<LoadBonusesEvent>()

    /**
     * WhileSubscribed stops the repository subscription when no collector remains and restarts it
     * on the next one; the initial empty list lets the bonus state be computed before the first
     * load.
     */
    val homeOrders = ActiveOrdersFlow(orderRepository.observeActiveOrders())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val mutableUiState = MutableStateFlow<HomeUiState>(HomeUiState.Initial)

    val balance = balanceCache.balanceFlow

    /**
     * Each collection runs its own pass through ViewModelCollector over the shared homeOrders.
     */
    val orderItems: Flow<List<HomeOrderItem>> = ViewModelCollector(homeOrders, this@HomeFragmentViewModel)

    /**
     * Recomputed on Dispatchers.Default whenever any of the three inputs changes, and starts as
     * Empty.
     */
    val state: StateFlow<HomeState> = combine(
        homeOrders,
        bonusesState,
        bonusRules
    ) { orders, balance, bonuses ->
        computeBonusState(orders, balance, bonuses)
    }.flowOn(
        Dispatchers.Default
    ).stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(), HomeState.Empty)

    val events: Flow<LoadBonusesEvent> = loadBonusesEvents

    val uiState: StateFlow<HomeUiState> = mutableUiState

    init {
        viewModelScope.launch {
            // Reads only the first value of the notifications setting and sends the Empty bonuses
            // event once, only when it is false.
            if (!observeNotificationsEnabledUseCase().first()) emitLazily(loadBonusesEvents, LoadBonusesEvent.Empty)
        }
        // distinctUntilChanged refreshes the week balance only when the set of completed order ids
        // differs from the previous emission.
        completedOrderIdsUseCase()
            .distinctUntilChanged()
            .onEach { refreshWeekBalance() }
            .launchIn(viewModelScope)
    }

    /**
     * The index arithmetic treats bonuses as thresholds in ascending pointsQuantity order. For
     * example, with thresholds 10, 20, 30 and 15 orders: count is 1, goal is 20, prev is 10, and
     * progress is (15-10)/(20-10) = 0.5.
     */
    private fun computeBonusState(
        orders: List<Order>,
        balance: CurrentWeekBalance?,
        bonuses: List<WeeklyBonus>,
    ): HomeState {
        // The bonus card is replaced by Empty whenever any active order exists.
        if (orders.isNotEmpty()) return HomeState.Empty
        if (bonuses.isEmpty() || balance == null) return HomeState.Empty
        var count = 0
        bonuses.forEach { if (it.pointsQuantity <= balance.ordersCount) count++ }
        // Clamped so that when every threshold is reached the last bonus stays the goal instead of
        // indexing past the end.
        val goal = bonuses[min(count, bonuses.size - 1)]
        // Progress between the last reached threshold and the next one
        val prev = if (count == 0) 0L else bonuses[count - 1].pointsQuantity
        // This is float division, so a zero denominator gives NaN or infinity rather than
        // throwing. With 30 orders and the thresholds above, count is 3 and goal is prev = 30, so
        // 0/0 gives NaN. With 35 orders the result is infinity.
        val progress = runCatching { (balance.ordersCount - prev).toFloat() / (goal.pointsQuantity - prev) }
            .getOrNull() ?: return HomeState.Empty
        return HomeState.Data(
            deliveredOrders = balance.ordersCount,
            currentStageProgress = when {
                // The NaN and infinity results after all thresholds are reached both end here as
                // Completed.
                count == bonuses.size && (progress.isNaN() || progress >= 1f) -> BonusStatus.Completed
                // Zero orders below the first threshold gives progress 0 and NotStarted.
                count == 0 && progress <= 0f -> BonusStatus.NotStarted
                else -> BonusStatus.Progress(progress)
            },
            stages = WeeklyBonusStagesUI(count, bonuses.size),
            bonus = goal
        )
    }

    /**
     * The three calls are separate coroutines, so a slow ban-warning lookup does not delay the
     * WelveTix or week balance refresh.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        viewModelScope.launch {
            homeAnalytics.viewMainScreen(isCourierOnline())
        }
        viewModelScope.launch {
            updateWelveTix()
        }
        viewModelScope.launch {
            refreshWeekBalance()
        }
    }

    /**
     * Takes only the first ban-warning emission; a null verified counts as offline.
     */
    suspend fun isCourierOnline(): Boolean {
        return getCourierFlowUseCase.getBanWarnings().first().verified == true
    }

    /**
     * Cold Flow wrapper that subscribes upstream anew for each collector.
     */
    private class ActiveOrdersFlow(
        private val upstream: Flow<List<Order>>
    ) : Flow<List<Order>> {

        override suspend fun collect(collector: FlowCollector<List<Order>>) {
            upstream.collect(ActiveOrdersCollector(collector))
        }

        private class ActiveOrdersCollector(
            private val downstream: FlowCollector<List<Order>>
        ) : FlowCollector<List<Order>> {

            /**
             * Keeps the orders that c.I0 accepts and sorts them by deliverySchedule in ascending
             * order before passing the list on.
             */
            override suspend fun emit(value: List<Order>) {
                val filtered = value
                    .filter { c.I0(it) }
                    .sortedWith(DeliveryScheduleComparator())
                downstream.emit(filtered)
            }

            private class DeliveryScheduleComparator : Comparator<Order> {
                override fun compare(o1: Order, o2: Order): Int {
                    return compareValues(o1.deliverySchedule, o2.deliverySchedule)
                }
            }
        }
    }

    /**
     * A new HomeOrderItemsCollector is created for each collection, with the view model passed
     * along to it.
     */
    class ViewModelCollector(
        val upstream: Flow<List<Order>>,
        val viewModel: HomeFragmentViewModel
    ) : Flow<List<HomeOrderUi>>  {
        override suspend fun collect(downstream: FlowCollector<List<HomeOrderUi>>) {
            // Each upstream emission is handed to the downstream collector through HomeOrderItemsCollector
            upstream.collect(HomeOrderItemsCollector(downstream, viewModel))
        }

    }
}
