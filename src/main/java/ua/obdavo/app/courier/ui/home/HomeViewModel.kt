/*
 * Drives the courier home screen by turning repository, network, location and session streams into
 * StateFlows and one-off HomeEvents, and by sending an online flag through the shift repository.
 * The flows chain into each other: isLoading and banWarningShown feed onlineStatus, which together
 * with the fake-GPS and active-order flags feeds state. Whenever state turns true, init calls
 * changeOnlineStatus. Shift updates from the repository feed the error banner, the temporary-ban
 * countdown and the ban and warning collectors started in init. Collectors run in viewModelScope
 * and end when the view model is cleared; one-off results reach the UI through eventChannel.
 */
package ua.obdavo.app.courier.ui.home

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.brivilio.BriviLioRepository
import auth.model.AuthRepository as SessionCache
import app.courier.order.Courier
import app.courier.order.Outcome as OnlineStatus
import k.a.a.a.x.notifications.NotificationEnabledSource as GpsStateProvider
import app.courier.domain.repository.ShiftRepository as CourierRepository
import app.courier.domain.repository.OrderRepository
import app.courier.domain.usecase.LogoutUseCase
import ua.obdavo.app.courier.domain.cache.StartupCache
import courier.ban.state.BanStateChangesObserver as BanStateChangeAction
import courier.ban.state.UnbanAlarmScheduler as ObserveCourierBanStateChangesUseCase
import courier.ban.state.PermanentBanObserver as ObserveCourierPermanentBanUseCase
import courier.ban.state.PermanentBanLogoutAction as PermanentBanAction
import courier.ban.state.BanFilterFlow as PermanentBanFlow
import courier.ban.state.CourierKeyExtractor as PermanentBanKeySelector
import app.courier.locale.usecase.CourierAtCountryHolder as IsCourierAtCyprusUseCase
import app.courier.usecase.banwarning.flow.UnhandledBanWarningFlow as BanWarningFlow
import app.courier.usecase.banwarning.flow.BanWarningMessageMapper as BanWarningKeySelector
import app.courier.usecase.banwarning.flow.BanWarningMappedFlow as BanWarningMapFlow
import app.courier.usecase.banwarning.flow.HandledBanWarningFilterFlow as NotHandledBanWarningFlow
import app.courier.usecase.banwarning.flow.ObserveNotHandledBanWarningUseCase
import app.courier.usecase.banwarning.flow.SessionCacheHolder as OnDismissBanWarningUseCase
import ua.obdavo.app.courier.ui.base.BaseViewModel
import app.reachability.state.ReachabilityStatus as ErrorBanner
import app.courier.core.base.HomeCheckCyprusContinuation as CyprusCheckCoroutine
import app.courier.core.base.WarningFieldSelector as ForegroundBanWarningKeySelector
import app.courier.core.base.CourierRewardCollector as HandleDistinctOrderEventAction
import app.courier.core.base.observeOrderEvent
import app.courier.core.base.PermanentBanCollector as HandlePermanentBanAction
import app.courier.core.base.AuthStatusCollector as HandleSessionStateAction
import app.courier.core.base.CourierIdSelector as OrderEventKeySelector
import app.courier.core.base.FilteredFlow as OrderEventsFlow
import app.courier.core.base.HomeEmitEventContinuation as SendEventCoroutine
import app.courier.core.base.AuthStatusFilterFlow as SessionStateFlow
import app.courier.core.base.CourierBanWarningCollector as ShowBanWarningAction
import app.courier.core.base.collectCourierState
import app.courier.core.base.BonusTimerState as TemporaryBanState
import ua.obdavo.app.courier.ui.home.analytics.RouteAnalyticsHolder as HomeAnalytics
import ua.obdavo.app.courier.ui.home.analytics.TrackLogisticsNotificationCampaign as LogisticNotificationTracker
import ua.obdavo.app.courier.ui.home.analytics.ProfileAnalyticsHolder as MockLocationAnalytics
import app.courier.ui.home.usecase.TemporaryBanStateFlow as TemporaryBanCourierFlow
import app.courier.ui.home.usecase.TemporaryBanFlow
import app.courier.ui.home.usecase.TemporaryBanDependencies as TemporaryBanStateUseCase
import k.a.a.a.a.a.resources.OrderStatusText as BanInfoToErrorMapper
import app.notifications.StringSource as ResourceProvider
import app.notifications.formatTime
import app.courier.main.core.util.isSameDay
import w.j.e.a.a as KronosClock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.model.ApiResult
import app.model.BalanceValue as Reward
import w.i.c.g.b as NetworkWatcher
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.courier_app.R

class HomeViewModel(
    application: Application,
    observeCourierBanStateChangesUseCase: ObserveCourierBanStateChangesUseCase,
    isCourierAtCyprusUseCase: IsCourierAtCyprusUseCase,
    observeCourierPermanentBanUseCase: ObserveCourierPermanentBanUseCase,
    val startupCache: StartupCache,
    val sessionCache: SessionCache,
    val courierRepository: CourierRepository,
    val orderRepository: OrderRepository,
    val logisticNotificationTracker: LogisticNotificationTracker,
    networkWatcher: NetworkWatcher,
    gpsStateProvider: GpsStateProvider,
    val mockLocationAnalytics: MockLocationAnalytics,
    val briviLioRepository: BriviLioRepository,
    val logoutUseCase: LogoutUseCase,
    val resourceProvider: ResourceProvider,
    val banInfoToErrorMapper: BanInfoToErrorMapper,
    val observeNotHandledBanWarningUseCase: ObserveNotHandledBanWarningUseCase,
    val onDismissBanWarningUseCase: OnDismissBanWarningUseCase,
    temporaryBanStateUseCase: TemporaryBanStateUseCase,
    val kronosClock: KronosClock,
    val homeAnalytics: HomeAnalytics,
) : BaseViewModel() {

    /**
     * Set to true for the whole of each setOnline call and back to false once it returns, so
     * onlineStatus can react to a request in flight.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts as null, so the combiner can tell "not yet known" apart from an explicit false.
     */
    val banWarningShown: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * The flow is only computed while something collects it. Until the first combined value
     * arrives, readers see CancelledOutcome.
     */
    val onlineStatus: StateFlow<OnlineStatus> = combine(banWarningShown, isLoading, CourierStateCombiner())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), OnlineStatus.CancelledOutcome)

    val hasActiveOrders: StateFlow<Boolean> = OrdersHasActiveFlow(orderRepository.observeActiveOrders())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val banInfoState: MutableStateFlow<Courier?> = MutableStateFlow(null)
    val banInfo: StateFlow<Courier?> = banInfoState.asStateFlow()

    /**
     * Seeded with networkWatcher.isConnected at construction, so readers get the current
     * connectivity at once instead of waiting for the first emission from observe.
     */
    val networkAvailable: StateFlow<Boolean> = BanStateFlow(networkWatcher.observe).stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), networkWatcher.isConnected
    )

    val fakeGpsDetected: StateFlow<Boolean> = briviLioRepository.observe().stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), false
    )

    /**
     * Shared with SharingStarted.Lazily, so it starts at its first collector (the one in init) and
     * then stays active for the life of viewModelScope. Because of distinctUntilChanged, a
     * repeated true does not emit again until the value has gone back to false.
     */
    val state: SharedFlow<Boolean> = combine(
        fakeGpsDetected,
        hasActiveOrders,
        onlineStatus,
        GoOfflineCombiner()
    ).distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Uses the default MutableSharedFlow settings, with no replay and no buffer. An event emitted
     * while nothing collects events is lost, and emit suspends until every current collector has
     * taken the value.
     */
    val eventChannel = MutableSharedFlow<HomeEvent>()

    val events: Flow<HomeEvent> = eventChannel

    /**
     * Recomputed whenever any of the four sources changes. An active ban always wins; otherwise
     * network is checked before GPS, and GPS before fake location. For example, with the network
     * down and GPS off, the banner is NetworkError.
     */
    val errorBanner: Flow<ErrorBanner> = combine(
        gpsStateProvider.isEnabled(),
        networkAvailable,
        fakeGpsDetected,
        courierRepository.observeShifts()
    ) { gpsEnabled, networkAvailable, fakeGpsDetected, courier ->

        val banInfo = courier.banInfo

        if (banInfo != null) {

            val date = Date(banInfo.until.toEpochMilli())
            // Same-day bans show only the time, others the day and month too
            val until = if (isSameDay(date, Date())) {
                formatTime(date)
            } else {
                // Uses the device locale with a day.month then 24-hour time pattern.
                SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(date)
            }

            // The formatted end time is put into the alert_ban_until string, and the ban reason is
            // carried alongside it.
            return@combine ErrorBanner.MessageStatus(
                banInfoToErrorMapper.resourceProvider.getFormattedString(R.string.alert_ban_until, until ?: ""),
                banInfo.reason
            )
        }

        when {
            !networkAvailable -> ErrorBanner.ReachabilityError.NetworkError
            !gpsEnabled -> ErrorBanner.ReachabilityError.LocationError
            fakeGpsDetected -> ErrorBanner.ReachabilityError.FakeLocationError
            else -> ErrorBanner.Available
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ErrorBanner.Available)

    val temporaryBanState: StateFlow<TemporaryBanState> = TemporaryBanFlow(
        TemporaryBanCourierFlow(temporaryBanStateUseCase.courierRepository.observeShifts()),
        temporaryBanStateUseCase
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), TemporaryBanState.Inactive)

    /**
     * transformLatest cancels the running countdown block whenever a new temporary-ban state
     * arrives, so each state restarts the message from scratch.
     */
    val temporaryBanMessage: Flow<String> = temporaryBanState
        .transformLatest(CountdownFlatMapFlow(this))

    /**
     * Stays false until both onlineStatus and errorBanner have produced values.
     */
    val onlineButtonEnabled: StateFlow<Boolean> = combine(onlineStatus, errorBanner, IsSearchingCombiner())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * Not shared, so each collector runs its own combine over the two state flows.
     */
    val bottomBarState: Flow<Pair<OnlineStatus, TemporaryBanState>> =
        combine(onlineStatus, temporaryBanState, CourierBanStateCombiner())

    init {

        // Runs before any of the collectors below are launched, handing the repository the view
        // model's scope.
        orderRepository.setScope(viewModelScope)

        courierRepository.courierStateSubscribe(viewModelScope)

        // The raw order events are collected twice. This collector passes every event to
        // observeOrderEvent, while the next one filters events and drops consecutive ones that
        // share an OrderEventKeySelector key.
        orderRepository.observeEvents()
            .onEach { observeOrderEvent(it) }
            .launchIn(viewModelScope)

        OrderEventsFlow(orderRepository.observeEvents())
            .distinctUntilChangedBy(OrderEventKeySelector)
            .onEach { HandleDistinctOrderEventAction(this).emit(it) }
            .launchIn(viewModelScope)

        viewModelScope.launch { collectCourierState(this@HomeViewModel, application) }

        viewModelScope.launch {

            // Because of distinctUntilChanged, only changes of the pair are logged. For example,
            // going from (true, false) to (true, true) logs once with active_order "0" and then
            // once with "1", while a fake-GPS value of false logs nothing.
            combine(fakeGpsDetected, hasActiveOrders, BooleanPairCombiner())
                .distinctUntilChanged()
                .collect { (isFakeGps, hasActiveOrder) ->

                    if (isFakeGps) {

                        mockLocationAnalytics.analyticsLogger.logEvent(
                            AnalyticsEvent(
                                "courier_fake_gps_detected",
                                mapOf("active_order" to if (hasActiveOrder) "1" else "0")
                            )
                        )
                    }
                }
        }

        viewModelScope.launch { CyprusCheckCoroutine(this@HomeViewModel, isCourierAtCyprusUseCase).execute() }

        viewModelScope.launch {

            // Passing CompletedOutcome makes setOnline send online = false, because only
            // PendingOutcome maps to true.
            state.collect { shouldGoOffline ->

                if (shouldGoOffline) {

                    changeOnlineStatus(OnlineStatus.CompletedOutcome)
                }
            }
        }

        SessionStateFlow(sessionCache.observeStatus())
            .onEach { HandleSessionStateAction(this).emit(it) }
            .launchIn(viewModelScope)

        // Every shift update is forwarded to the ban state action, with no deduplication.
        observeCourierBanStateChangesUseCase.courierRepository.observeShifts()
            .onEach { BanStateChangeAction(observeCourierBanStateChangesUseCase).onCourierChanged(it) }
            .launchIn(viewModelScope)

        // Shift updates are first deduplicated by PermanentBanKeySelector. For each value that
        // passes PermanentBanFlow, logoutPermanentlyBanned runs first, and only then is Unit
        // emitted to HandlePermanentBanAction.
        PermanentBanFlow(
            observeCourierPermanentBanUseCase.courierRepository.observeShifts()
                .distinctUntilChangedBy(PermanentBanKeySelector),
            observeCourierPermanentBanUseCase
        ).onEach { PermanentBanAction(observeCourierPermanentBanUseCase).logoutPermanentlyBanned() }
            .onEach { HandlePermanentBanAction(this).emit(Unit) }
            .launchIn(viewModelScope)

        val banWarningUseCase = observeNotHandledBanWarningUseCase

        // Ban warnings are only shown while the app is in the foreground
        NotHandledBanWarningFlow(
            BanWarningMapFlow(BanWarningFlow(banWarningUseCase.courierRepository.observeShifts())).filterNotNull(),
            banWarningUseCase
        ).distinctUntilChangedBy(BanWarningKeySelector)
            .flowOn(banWarningUseCase.ioDispatcher)
            .flowWithLifecycle(ProcessLifecycleOwner.get().lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChangedBy(ForegroundBanWarningKeySelector)
            .onEach { ShowBanWarningAction(this).emit(it) }
            .launchIn(viewModelScope)

    }

    /**
     * Returns at once; the event is handled in a coroutine launched in viewModelScope.
     */
    fun sendEvent(event: HomeEvent) {

        viewModelScope.launch { SendEventCoroutine(this@HomeViewModel, event).execute() }

    }

    /**
     * Only failures produce an event, sent as ErrorGeneric with showError set; a success emits
     * nothing.
     */
    suspend fun changeOnlineStatus(status: OnlineStatus) {

        val result = setOnline(status)

        if (result is ApiResult.ApiFailure) {

            eventChannel.emit(HomeEvent.ErrorGeneric(failure = result, showError = true))
        }

    }

    /**
     * Maps PendingOutcome to true and every other outcome to false, then calls the repository. A
     * success resets the session's notified flag, but only when the courier has no ban info, and
     * returns the courier in a new ApiSuccess. A failure is returned as it came, except for the
     * 422 case below.
     */
    suspend fun setOnline(status: OnlineStatus): ApiResult<Courier, ApiError> {

        isLoading.value = true

        val online = status == OnlineStatus.PendingOutcome

        val result = when (val onlineResult = courierRepository.setOnline(online)) {

            is ApiResult.ApiSuccess -> {

                val courier = onlineResult.value

                if (courier.banInfo == null) sessionCache.setNotified(false)

                ApiResult.ApiSuccess(courier)
            }

            is ApiResult.ApiFailure -> {

                // An HTTP 422 triggers a forced courier refresh. If the refresh succeeds, the 422
                // failure is still returned; if it fails, the refresh failure is returned instead.
                // For example, 422 followed by a failed refresh gives the caller the refresh's
                // failure.
                if (onlineResult is ApiResult.ApiFailure.HttpError && onlineResult.code == 422) {

                    // Refresh the courier; the original failure is kept unless the refresh fails too
                    when (val refreshResult = courierRepository.getCourier(true)) {

                        is ApiResult.ApiSuccess -> onlineResult

                        is ApiResult.ApiFailure -> refreshResult
                    }
                } else {

                    onlineResult
                }
            }
        }

        isLoading.value = false

        return result
    }

    /**
     * One-off UI commands sent through eventChannel. The objects carry no data; the data classes
     * identify an order or an order id.
     */
    sealed class HomeEvent {

        object ShowNavigateBack :
            HomeEvent()

        object ShowEmptyState :
            HomeEvent()

        object ShowRefreshState :
            HomeEvent()

        object ShowBanWarning :
            HomeEvent()

        object ShowFakeGpsWarning :
            HomeEvent()
        object ShowLogoutDialog :
            HomeEvent()

        /**
         * Wraps the repository failure as it was returned, together with a flag telling the UI
         * whether to show it.
         */
        data class ErrorGeneric(val failure: ApiResult.ApiFailure<ApiError>, val showError: Boolean) :
            HomeEvent()

        data class ShowNewOrderDialog(val order: Order) :
            HomeEvent()

        data class CloseNewOrderDialog(val order: Order) :
            HomeEvent()

        data class ShowManualOrderDialog(val order: Order) :
            HomeEvent()

        /**
         * The reward may be null, so the dialog has to handle a missing value.
         */
        data class ShowRewardDialog(val orderId: Long, val reward: Reward?) :
            HomeEvent()

        data class ShowOrderDetails(val orderId: Long) :
            HomeEvent()

        /**
         * Open, so it can be subclassed. The action defaults to null when no button callback is
         * needed.
         */
        open class ShowDialog(
            val title: String,
            val message: String,
            val buttonTitle: String,
            val action: (() -> Unit)? = null,
        ) : HomeEvent()

        open class ShowConfirmDialog(
            val title: String,
            val message: String,
            val okBtnTitle: String,
            val cancelBtnTitle: String,
            val okAction: (() -> Unit)? = null,
            val cancelAction: (() -> Unit)? = null,
        ) : HomeEvent()

        /**
         * Every property is open and has no default, so subclasses such as ShowAlertDialog must
         * pass all of them through its constructor.
         */
        open class ShowMessageDialog(
            open val title: String,
            open val message: String,
            open val okBtnTitle: String,
            open val cancelButtonTitle: String?,
            open val okAction: (() -> Unit)?,
            open val cancelAction: (() -> Unit)?,
            open val cancelable: Boolean,
        ) : HomeEvent()

        /**
         * Overrides each inherited property and gives defaults of null to the cancel button title
         * and both actions. Callers must always supply cancelable.
         */
        class ShowAlertDialog(
            override val title: String,
            override val message: String,
            override val okBtnTitle: String,
            override val cancelButtonTitle: String? = null,
            override val okAction: (() -> Unit)? = null,
            override val cancelAction: (() -> Unit)? = null,
            override val cancelable: Boolean,
        ) : ShowMessageDialog(title, message, okBtnTitle, cancelButtonTitle, okAction, cancelAction, cancelable)
    }
}
