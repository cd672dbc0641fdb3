/*
 * Backs the courier's order detail screen. It keeps the loaded order in orderState and the screen
 * flags in viewState, and turns taps into delivery-step coroutines, route intents and one-shot
 * ViewEvents on events. The item list combines both state flows, and each order emission first
 * rewrites the id-check part of viewState. Construction launches CombineOrderState with the GPS
 * watcher and a deduplicated network flow, and collects shift updates; all of this runs in
 * viewModelScope. Action handlers read orderState.value at call time, and withLoading wraps calls
 * returning ApiResult with the _isLoading flag.
 */
package ua.obdavo.app.courier.ui.detail

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import auth.model.AuthRepository
import app.courier.order.NavigationApp
import app.courier.order.PaymentDetails
import k.a.a.a.x.balance.bot.SupportBotUris
import app.courier.domain.repository.ShiftRepository
import ua.obdavo.app.courier.domain.cache.StartupCache
import app.courier.order.usecase.ChangeOrderStatusUseCase
import app.courier.order.usecase.DeliveryStep
import app.courier.order.usecase.OrderRepositoryHolder
import app.base.screen.BaseScreen
import app.courier.detail.coroutines.ArrivedToSupplierActionCoroutine
import app.courier.detail.coroutines.ArrivedToUserActionCoroutine
import app.courier.detail.coroutines.CheckIdState
import app.courier.detail.coroutines.CheckState
import app.courier.detail.coroutines.ConfirmDeliveryCoroutine
import app.courier.detail.coroutines.NextButtonStateUI
import app.courier.detail.coroutines.ObserveCourierStateCollector
import app.courier.detail.coroutines.OrderAnalytics
import app.courier.detail.coroutines.OrderDetailsState
import app.courier.detail.coroutines.PickUpOrderCoroutine
import app.order.details.mapper.OrderInfoMappers
import app.courier.ui.detail.usecases.ContextHolder
import app.courier.ui.detail.usecases.GetActiveOrdersFlowUseCase
import app.courier.ui.detail.usecases.MapAvailabilityChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.ApiResult
import app.model.ApiResult.ApiFailure
import app.location.gps.GpsWatcher
import app.network.connectivity.ConnectionMonitor
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.courier_app.R

/**
 * networkWatcher, gpsWatcher and startupCache are plain constructor parameters, used only while
 * fields and init run, and are not kept as properties.
 */
class OrderDetailViewModel(
    networkWatcher: ConnectionMonitor,
    gpsWatcher: GpsWatcher,
    startupCache: StartupCache,
    val courierRepository: ShiftRepository,
    val sessionCache: AuthRepository,
    val orderDetailsItemsMapper: OrderInfoMappers,
    val getSupportedCourierMapsUseCase: ContextHolder,
    val isCourierMapSupportedUseCase: MapAvailabilityChecker,
    val changeOrderStatusUseCase: ChangeOrderStatusUseCase,
    val getOrderFlowUseCase: OrderRepositoryHolder,
    val analytics: OrderAnalytics,
    val getActiveOrdersFlowUseCase: GetActiveOrdersFlowUseCase
) : BaseScreen(), LifecycleObserver {

    /**
     * One-shot instructions for the screen, sent through events; data classes carry a payload and
     * objects are bare signals.
     */
    sealed class ViewEvent {
        /**
         * error may be null, and showError separately says whether the screen should display it.
         */
        data class Error(val error: ApiFailure<ApiError>?, val showError: Boolean) : ViewEvent()
        data class ConfirmationDialog(val message: Int, val action: DeliveryStep) : ViewEvent()
        data class TextConfirmationDialog(val title: Int, val message: String, val action: DeliveryStep) :
            ViewEvent()

        data class ShowCallPhonesDialog(val phones: List<String>?) : ViewEvent()
        data class BuildRoute(val intent: Intent) : ViewEvent()
        data class ShowCourierMapSelector(val preselectedMap: NavigationApp) : ViewEvent()
        data class OpenSupportBot(val bot: SupportBotUris) : ViewEvent()
        data class SaveToClipboard(val value: String) : ViewEvent()

        object NoRoute : ViewEvent()
        object Refresh : ViewEvent()
        object ShowSendCheckDialog : ViewEvent()
        object CloseScreen : ViewEvent()
        object DismissDialog : ViewEvent()
        // order details: scroll to the ID check the courier has not ticked (OrderActionClickListener)
        object NoOp : ViewEvent()
    }

    /**
     * onResume falls back to this id to find the order in the active list when orderState is still
     * null.
     */
    var selectedOrderId: Long? = null

    var loadJob: Job? = null

    /**
     * Created with no replay and no buffer, so an emit with no collector returns at once and the
     * event is lost; late subscribers never see earlier events.
     */
    val events = MutableSharedFlow<ViewEvent>()

    /**
     * Null until an order is loaded; navigateToRoute, onOrderAction and onResume read its current
     * value rather than collecting it.
     */
    val orderState = MutableStateFlow<Order?>(null)
    /**
     * Starting values come from StartupCache and a single read of the network and GPS watchers at
     * construction; later changes must be written into this flow by copy.
     */
    val viewState = MutableStateFlow(
        OrderDetailsState(
            receiptSendingEnabled = startupCache.receiptSendingEnabled,
            isCheckSend = false,
            isCheckSendError = false,
            restAfterOrderComplete = CheckState.Unchecked,
            shouldPauseProgress = false,
            displaySupplierInfo = false,
            supportBots = startupCache.supportBots.toList(),
            supportPhones = startupCache.supportPhones.orEmpty(),
            isNetworkAvailable = networkWatcher.isAvailable(),
            isGpsEnabled = gpsWatcher.isEnabled(),
            checkIdState = CheckIdState(false, false, false, false)
        )
    )

    /**
     * combine pairs the latest order with the latest viewState through OrderWithStateCombiner.
     * Because onEach writes viewState first, an order change can emit twice: once for the order
     * and once for the viewState it just changed. flowOn runs this upstream work, including that
     * write, on Dispatchers.IO, which MutableStateFlow allows because it is thread-safe.
     */
    val _orderDetailsItems: Flow<List<w.m.a.h>> = ItemsFlow(
        combine(
            // keep the id-check controls in sync with the loaded order
            orderState.onEach { order ->
                val state = viewState.value
                // Example: an order with hasAlcoholItem true at status ordinal 6 gives isVisible
                // true and requiredCheckId true; at ordinal 5 requiredCheckId stays true but
                // isVisible is false. A null order leaves viewState unchanged, and the other
                // CheckIdState fields are kept by copy.
                viewState.value = if (order != null) {
                    state.copy(
                        checkIdState = state.checkIdState.copy(
                            isVisible = Order.statusOf(order.courierState).ordinal == 6 && order.hasAlcoholItem,
                            requiredCheckId = order.hasAlcoholItem
                        )
                    )
                } else state
            },
            viewState,
            OrderWithStateCombiner()
        ),
        this
    ).flowOn(Dispatchers.IO)

    /**
     * Set by withLoading, and cleared in onOrderAction when the receipt dialog is shown instead of
     * picking up.
     */
    val _isLoading = MutableStateFlow(false)
    val actionButtonState = MutableStateFlow(NextButtonStateUI())

    init {
        // distinctUntilChanged drops consecutive equal values, so CombineOrderState sees each
        // change only once.
        val networkAvailability = BooleanFlow(networkWatcher.observeEvents()).distinctUntilChanged()
        viewModelScope.launch(block = CombineOrderState(this, gpsWatcher, networkAvailability))
        // launchIn returns a Job that is not kept, so this collection stops only when
        // viewModelScope is cancelled.
        courierRepository.observeShifts().onEach(ObserveCourierStateCollector(this)::collect).launchIn(viewModelScope)
    }

    /**
     * Runs only if the view model is added as an observer to a lifecycle; each resume logs at most
     * one screen view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        viewModelScope.launch {
            // Only the first emission is used; a flow that emits nothing, or emits null, ends the
            // coroutine without logging.
            val activeOrders = getActiveOrdersFlowUseCase.invoke().firstOrNull() ?: return@launch
            // Example: with orderState null, selectedOrderId 42 and active orders 41 and 42, order
            // 42 is logged with a count of 2.
            val order = orderState.value
                ?: activeOrders.firstOrNull { it.id == selectedOrderId }
                ?: return@launch
            analytics.logViewOrderScreen(order, activeOrders.size)
        }
    }

    fun navigateToRoute() {
        val order = orderState.value ?: return
        val mapApp = sessionCache.getCourierMap()
        // With displaySupplierInfo true, the supplier's price and tax form the pair as they are.
        // Otherwise region and postalCode are parsed, and text that is not a number becomes null,
        // e.g. "50.45" gives 50.45 but "abc" gives null.
        val (latitude, longitude) = if (viewState.value.displaySupplierInfo) {
            order.supplier?.price to order.supplier?.tax
        } else {
            order.user?.region?.toDoubleOrNull() to order.user?.postalCode?.toDoubleOrNull()
        }

        // The stored app is used first. Google Maps still gets a plain ACTION_VIEW intent from its
        // URI when isMapAppAvailable says no, and any other unavailable app yields NoRoute.
        val event: ViewEvent = if (isCourierMapSupportedUseCase.isMapAppAvailable(mapApp)) {
            ViewEvent.BuildRoute(mapApp.buildIntent(latitude, longitude))
        } else if (mapApp == NavigationApp.GoogleMapsApp) {
            ViewEvent.BuildRoute(Intent(Intent.ACTION_VIEW, mapApp.buildUri(latitude, longitude)))
        } else {
            ViewEvent.NoRoute
        }
        emitEvent(event)
    }

    fun emitEvent(event: ViewEvent) {
        // Launching lets non-suspending callers emit; the coroutine waits until collectors take
        // the event and is cancelled with viewModelScope.
        viewModelScope.launch {
            events.emit(event)
        }
    }

    fun onOrderAction(action: DeliveryStep) {
        val orderId = orderState.value?.id

        // Dispatch uses the step's position, not its name; ordinals 0 to 3 each start one
        // coroutine, any other does nothing, and orderId is passed on even when null.
        when (action.ordinal) {
            0 -> viewModelScope.launch { ArrivedToSupplierActionCoroutine(this@OrderDetailViewModel, orderId).invoke() }

            1 -> if (viewState.value.receiptSendingEnabled && !viewState.value.isCheckSend) {
                // the receipt has to be sent before the order can be picked up
                _isLoading.value = false
                emitEvent(ViewEvent.ShowSendCheckDialog)
                viewState.value = viewState.value.copy(isCheckSendError = true)
            } else {
                viewModelScope.launch { PickUpOrderCoroutine(this@OrderDetailViewModel, orderId).invokeSuspend() }
            }

            2 -> viewModelScope.launch { ArrivedToUserActionCoroutine(this@OrderDetailViewModel, orderId).invoke() }

            3 -> viewModelScope.launch { ConfirmDeliveryCoroutine(this@OrderDetailViewModel, orderId).invokeSuspend() }
        }
    }

    fun updateActionButton(order: Order, state: OrderDetailsState) {
        // A null courierState returns early and leaves the button as it was.
        val courierState = order.courierState ?: return
        // Ordinals 1, 2, 8 and 9 share the first title: a RESTAURANT supplier gets the restaurant
        // text, any other or missing supplier the store text. Unlisted ordinals such as 0 or 7
        // give null, so the button is shown but disabled with no text.
        val title: Int? = when (Order.statusOf(courierState).ordinal) {
            1, 2, 8, 9 -> if (order.supplier?.type == PaymentDetails.PlaceType.RESTAURANT)
                R.string.order_detail_action_btn_title_1_restaurant
            else R.string.order_detail_action_btn_title_1_store

            3 -> R.string.order_detail_action_btn_title_2
            4, 5 -> R.string.order_detail_action_btn_title_3
            6 -> R.string.order_detail_action_btn_title_4
            else -> null
        }
        actionButtonState.value = actionButtonState.value.copy(
            isVisible = true,
            isEnabled = title != null,
            textId = title
        )
    }

    /**
     * The result is returned unchanged, and success and ApiFailure results both clear the flag; an
     * exception from block propagates before the reset and leaves it true.
     */
    suspend fun withLoading(block: suspend () -> ApiResult<Order, ApiError>): ApiResult<Order, ApiError> {
        _isLoading.value = true
        val result = block()
        _isLoading.value = false
        return result
    }

    // order details: the courier's pick in the map chooser (MapSelectionHandler, CancelMapSelectionReference)
    fun handleMapSelection(courierMap: NavigationApp, dontAskAgain: Boolean) {
        // The choice is stored before navigateToRoute reads getCourierMap, so the route uses the
        // app just picked.
        sessionCache.setCourierMap(courierMap)
        sessionCache.setSkipCourierMapDialog(dontAskAgain)
        navigateToRoute()
    }

    /**
     * Cancelling the chooser changes nothing: the stored map and the skip flag keep their previous
     * values.
     */
    fun onCourierMapSelectionCancelled() = Unit
}
