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
import ua.obdavo.app.courier.domain.models.CurrentWeekBalance
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.app.courier.domain.models.WeeklyBonus
import app.courier.domain.repository.OrderRepository
import app.courier.domain.usecase.ObserveNotificationsEnabledUseCase
import ua.obdavo.app.courier.domain.usecases.balance.GetCurrentWeekBalanceUseCase
import app.courier.domain.usecase.welvetix.GetWelveTixUseCase
import ua.obdavo.app.courier.domain.usecases.courier.GetCourierFlowUseCase
import ua.obdavo.app.courier.ui.base.BaseViewModel
import ua.obdavo.app.courier.ui.home.analytics.HomeAnalytics
import ua.obdavo.app.courier.ui.home.completed.ObserveCompletedOrderIdsUseCase
import ua.obdavo.app.courier.ui.home.mappers.HomeOrderUIMapper
import ua.obdavo.app.courier.ui.home.mappers.HomeWelveTixUIMapper
import ua.obdavo.app.courier.utils.sendEvent
import kotlin.math.min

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

    val bonusesState = MutableStateFlow<CurrentWeekBalance?>(null)
    val bonusRules = MutableStateFlow(listOf<WeeklyBonus>())

    val loadBonusesEvents = MutableSharedFlow<LoadBonusesEvent>()

    val homeOrders = ActiveOrdersFlow(orderRepository.observeOrders())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    val mutableUiState = MutableStateFlow<HomeUiState>(HomeUiState.Initial)

    val balance = balanceCache.balance

    val orderItems: Flow<List<HomeOrderItem>> = ViewModelCollector(homeOrders, this@HomeFragmentViewModel)

    val state: StateFlow<HomeState> = combine(
        homeOrders,
        bonusesState,
        bonusRules
    ) { orders, balance, bonuses ->
        computeBonusState(orders, balance, bonuses)
    }.flowOn(
        Dispatchers.Default
    ).stateIn(viewModelScope, kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(), HomeState.Invisible)

    val events: Flow<LoadBonusesEvent> = loadBonusesEvents

    val uiState: StateFlow<HomeUiState> = mutableUiState

    init {
        viewModelScope.launch {
            if (!observeNotificationsEnabledUseCase().first()) loadBonusesEvents.sendEvent(LoadBonusesEvent.Reload)
        }
        completedOrderIdsUseCase()
            .distinctUntilChanged()
            .onEach { bonusesState.value = getCurrentWeekBalanceUseCase() }
            .launchIn(viewModelScope)
    }

    private fun computeBonusState(
        orders: List<Order>,
        balance: CurrentWeekBalance?,
        bonuses: List<WeeklyBonus>,
    ): HomeState {
        if (orders.isNotEmpty()) return HomeState.Invisible
        if (bonuses.isEmpty() || balance == null) return HomeState.Invisible
        var count = 0
        bonuses.forEach { if (it.pointsQuantity <= balance.points) count++ }
        val goal = bonuses[min(count, bonuses.size - 1)]
        // Progress between the last reached threshold and the next one
        val prev = if (count == 0) 0L else bonuses[count - 1].pointsQuantity
        val progress = runCatching { (balance.points - prev).toFloat() / (goal.pointsQuantity - prev) }
            .getOrNull() ?: return HomeState.Invisible
        return HomeState.Bonus(
            pointsTotal = balance.points,
            status = when {
                count == bonuses.size && (progress.isNaN() || progress >= 1f) -> BonusStatus.Earned
                count == 0 && progress <= 0f -> BonusStatus.CanReach
                else -> BonusStatus.InProgress(progress)
            },
            pointsCurrentStage = StageProgress(count, bonuses.size),
            pointsNextStage = goal
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        viewModelScope.launch {
            homeAnalytics.viewMainScreen(isCourierOnline())
        }
        viewModelScope.launch {
            bonusRules.value = getWelveTixUseCase()
        }
        viewModelScope.launch {
            bonusesState.value = getCurrentWeekBalanceUseCase()
        }
    }

    suspend fun isCourierOnline(): Boolean {
        return getCourierFlowUseCase().first().isOnline == true
    }

    private class ActiveOrdersFlow(
        private val upstream: Flow<List<Order>>
    ) : Flow<List<Order>> {

        override suspend fun collect(collector: FlowCollector<List<Order>>) {
            upstream.collect(ActiveOrdersCollector(collector))
        }

        private class ActiveOrdersCollector(
            private val downstream: FlowCollector<List<Order>>
        ) : FlowCollector<List<Order>> {

            override suspend fun emit(value: List<Order>) {
                val filtered = value
                    .filter { it.isFiltered() }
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
}
