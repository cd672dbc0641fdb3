package ua.obdavo.app.courier.ui.home

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.brivilio.BriviLioRepository
import app.courier.main.core.domain.SessionCache
import app.courier.order.Courier
import app.courier.main.core.domain.model.OnlineStatus
import app.courier.main.core.domain.provider.GpsStateProvider
import app.courier.main.core.domain.repository.CourierRepository
import app.courier.domain.repository.OrderRepository
import app.courier.domain.usecase.LogoutUseCase
import ua.obdavo.app.courier.domain.cache.StartupCache
import app.courier.main.core.domain.usecase.ban.BanStateChangeAction
import app.courier.main.core.domain.usecase.ban.ObserveCourierBanStateChangesUseCase
import app.courier.main.core.domain.usecase.ban.ObserveCourierPermanentBanUseCase
import app.courier.main.core.domain.usecase.ban.PermanentBanAction
import app.courier.main.core.domain.usecase.ban.PermanentBanFlow
import app.courier.main.core.domain.usecase.ban.PermanentBanKeySelector
import app.courier.main.core.domain.usecase.location.IsCourierAtCyprusUseCase
import app.courier.main.core.domain.usecase.warning.ban.BanWarningFlow
import app.courier.main.core.domain.usecase.warning.ban.BanWarningKeySelector
import app.courier.main.core.domain.usecase.warning.ban.BanWarningMapFlow
import app.courier.main.core.domain.usecase.warning.ban.NotHandledBanWarningFlow
import app.courier.usecase.banwarning.flow.ObserveNotHandledBanWarningUseCase
import app.courier.main.core.domain.usecase.warning.ban.OnDismissBanWarningUseCase
import app.courier.main.core.ui.base.BaseViewModel
import app.courier.main.core.ui.common.banner.ErrorBanner
import app.courier.main.core.ui.home.CyprusCheckCoroutine
import app.courier.main.core.ui.home.ForegroundBanWarningKeySelector
import app.courier.main.core.ui.home.HandleDistinctOrderEventAction
import app.courier.main.core.ui.home.HandleOrderEventAction
import app.courier.main.core.ui.home.HandlePermanentBanAction
import app.courier.main.core.ui.home.HandleSessionStateAction
import app.courier.main.core.ui.home.OrderEventKeySelector
import app.courier.main.core.ui.home.OrderEventsFlow
import app.courier.main.core.ui.home.SendEventCoroutine
import app.courier.main.core.ui.home.SessionStateFlow
import app.courier.main.core.ui.home.ShowBanWarningAction
import app.courier.main.core.ui.home.StartWithApplicationCoroutine
import app.courier.main.core.ui.home.TemporaryBanState
import app.courier.main.core.ui.home.analytics.HomeAnalytics
import app.courier.main.core.ui.home.analytics.LogisticNotificationTracker
import app.courier.main.core.ui.home.analytics.MockLocationAnalytics
import app.courier.main.core.ui.home.ban.TemporaryBanCourierFlow
import app.courier.ui.home.usecase.TemporaryBanStateFlow
import app.courier.main.core.ui.home.ban.TemporaryBanStateUseCase
import app.courier.main.core.ui.home.mapper.BanInfoToErrorMapper
import app.courier.main.core.util.ResourceProvider
import app.courier.main.core.util.formatTime
import app.courier.main.core.util.isSameDay
import com.lyft.kronos.KronosClock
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
import lib.api.result.Reward
import lib.network.connectivity.watcher.NetworkWatcher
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

    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val banWarningShown: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    val onlineStatus: StateFlow<OnlineStatus> = combine(banWarningShown, isLoading, CourierStateCombiner())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), OnlineStatus.Unknown)

    val hasActiveOrders: StateFlow<Boolean> = OrdersHasActiveFlow(orderRepository.activeOrders)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val banInfoState: MutableStateFlow<Courier?> = MutableStateFlow(null)
    val banInfo: StateFlow<Courier?> = banInfoState.asStateFlow()

    val networkAvailable: StateFlow<Boolean> = BanStateFlow(networkWatcher.observe).stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), networkWatcher.isConnected
    )

    val fakeGpsDetected: StateFlow<Boolean> = briviLioRepository.state.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), false
    )

    val state: SharedFlow<Boolean> = combine(
        fakeGpsDetected,
        hasActiveOrders,
        onlineStatus,
        GoOfflineCombiner()
    ).distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Lazily)

    val _events = MutableSharedFlow<HomeEvent>()

    val events: Flow<HomeEvent> = _events

    val errorBanner: Flow<ErrorBanner> = combine(
        gpsStateProvider.state,
        networkAvailable,
        fakeGpsDetected,
        courierRepository.observeCourier()
    ) { gpsEnabled, networkAvailable, fakeGpsDetected, courier ->

        val banInfo = courier.banInfo

        if (banInfo != null) {

            val date = Date(banInfo.until.toEpochMilli())
            // Same-day bans show only the time, others the day and month too
            val until = if (isSameDay(date, Date())) {
                formatTime(date)
            } else {
                SimpleDateFormat("dd.MM HH:mm", Locale.getDefault()).format(date)
            }

            return@combine ErrorBanner.Ban(
                banInfoToErrorMapper.resourceProvider.getString(R.string.alert_ban_until, until ?: ""),
                banInfo.reason
            )
        }

        when {
            !networkAvailable -> ErrorBanner.Warning.NoNetwork
            !gpsEnabled -> ErrorBanner.Warning.NoGps
            fakeGpsDetected -> ErrorBanner.Warning.FakeGps
            else -> ErrorBanner.None
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ErrorBanner.None)

    val temporaryBanState: StateFlow<TemporaryBanState> = TemporaryBanStateFlow(
        TemporaryBanCourierFlow(temporaryBanStateUseCase.courierRepository.observeCourier()),
        temporaryBanStateUseCase
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), TemporaryBanState.NotBanned)

    val temporaryBanMessage: Flow<String> = temporaryBanState
        .transformLatest(CountdownFlatMapFlow(this))

    val onlineButtonEnabled: StateFlow<Boolean> = combine(onlineStatus, errorBanner, IsSearchingCombiner())
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val bottomBarState: Flow<Pair<OnlineStatus, TemporaryBanState>> =
        combine(onlineStatus, temporaryBanState, CourierBanStateCombiner())

    init {

        orderRepository.start(viewModelScope)

        courierRepository.start(viewModelScope)

        orderRepository.orderEvents
            .onEach(HandleOrderEventAction(this))
            .launchIn(viewModelScope)

        OrderEventsFlow(orderRepository.orderEvents)
            .distinctUntilChangedBy(OrderEventKeySelector)
            .onEach(HandleDistinctOrderEventAction(this))
            .launchIn(viewModelScope)

        viewModelScope.launch(block = StartWithApplicationCoroutine(this, application))

        viewModelScope.launch {

            combine(fakeGpsDetected, hasActiveOrders, BooleanPairCombiner())
                .distinctUntilChanged()
                .collect { (isFakeGps, hasActiveOrder) ->

                    if (isFakeGps) {

                        mockLocationAnalytics.analytics.track(
                            AnalyticsEvent(
                                "courier_fake_gps_detected",
                                mapOf("active_order" to if (hasActiveOrder) "1" else "0")
                            )
                        )
                    }
                }
        }

        viewModelScope.launch(block = CyprusCheckCoroutine(this, isCourierAtCyprusUseCase))

        viewModelScope.launch {

            state.collect { shouldGoOffline ->

                if (shouldGoOffline) {

                    changeOnlineStatus(OnlineStatus.Offline)
                }
            }
        }

        SessionStateFlow(sessionCache.observeSessionState())
            .onEach(HandleSessionStateAction(this))
            .launchIn(viewModelScope)

        observeCourierBanStateChangesUseCase.courierRepository.observeCourier()
            .onEach(BanStateChangeAction(observeCourierBanStateChangesUseCase))
            .launchIn(viewModelScope)

        PermanentBanFlow(
            observeCourierPermanentBanUseCase.courierRepository.observeCourier()
                .distinctUntilChangedBy(PermanentBanKeySelector),
            observeCourierPermanentBanUseCase
        ).onEach(PermanentBanAction(observeCourierPermanentBanUseCase))
            .onEach(HandlePermanentBanAction(this))
            .launchIn(viewModelScope)

        val banWarningUseCase = observeNotHandledBanWarningUseCase

        // Ban warnings are only shown while the app is in the foreground
        NotHandledBanWarningFlow(
            BanWarningMapFlow(BanWarningFlow(banWarningUseCase.courierRepository.observeCourier())).filterNotNull(),
            banWarningUseCase
        ).distinctUntilChangedBy(BanWarningKeySelector)
            .flowOn(banWarningUseCase.dispatcher)
            .flowWithLifecycle(ProcessLifecycleOwner.get().lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChangedBy(ForegroundBanWarningKeySelector)
            .onEach(ShowBanWarningAction(this))
            .launchIn(viewModelScope)

    }

    fun sendEvent(event: HomeEvent) {

        viewModelScope.launch(block = SendEventCoroutine(this, event))

    }

    suspend fun changeOnlineStatus(status: OnlineStatus) {

        val result = setOnline(status)

        if (result is ApiResult.Failure) {

            _events.emit(HomeEvent.ErrorGeneric(failure = result, showError = true))
        }

    }

    suspend fun setOnline(status: OnlineStatus): ApiResult<Courier, ApiError> {

        isLoading.value = true

        val online = status == OnlineStatus.Online

        val result = when (val onlineResult = courierRepository.setOnline(online)) {

            is ApiResult.Success -> {

                val courier = onlineResult.data

                if (courier.isIncrementallyBanned == false) sessionCache.releaseBanInfoError()

                ApiResult.Success(courier)
            }

            is ApiResult.Failure -> {

                if (onlineResult is ApiResult.Failure.Http && onlineResult.code == 422) {

                    // Refresh the courier; the original failure is kept unless the refresh fails too
                    when (val refreshResult = courierRepository.refreshCourier(true)) {

                        is ApiResult.Success -> onlineResult

                        is ApiResult.Failure -> refreshResult
                    }
                } else {

                    onlineResult
                }
            }
        }

        isLoading.value = false

        return result
    }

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

        data class ErrorGeneric(val failure: ApiResult.Failure<ApiError>, val showError: Boolean) :
            HomeEvent()

        data class ShowNewOrderDialog(val order: Order) :
            HomeEvent()

        data class CloseNewOrderDialog(val order: Order) :
            HomeEvent()

        data class ShowManualOrderDialog(val order: Order) :
            HomeEvent()

        data class ShowRewardDialog(val orderId: Long, val reward: Reward?) :
            HomeEvent()

        data class ShowOrderDetails(val orderId: Long) :
            HomeEvent()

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

        open class ShowMessageDialog(
            open val title: String,
            open val message: String,
            open val okBtnTitle: String,
            open val cancelButtonTitle: String?,
            open val okAction: (() -> Unit)?,
            open val cancelAction: (() -> Unit)?,
            open val cancelable: Boolean,
        ) : HomeEvent()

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
