/*
 * Drives a dialog that offers a courier a new order, from loading through accept, reject or
 * timeout. An id passed to setOrderId is loaded in the view model's scope, and a successful fetch
 * fills state, logs a view event and starts the acceptance countdown. A failed fetch emits Dismiss
 * instead. Accept and reject flip processingState around the network call, then emit one
 * NewOrderEvent for the result. Failed calls, other than a 404, restart the countdown. Every path
 * that ends the dialog ends in a Dismiss on the shared events flow.
 */
package ua.obdavo.app.courier.ui.dialogs.new_order

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.base.screen.BaseScreen
import app.model.ApiResult
import app.common.result.logFailure
import app.courier.order.usecase.OrderStatusDependencies
import app.courier.ui.dialogs.neworder.args.CountdownCoroutine
import app.courier.ui.dialogs.neworder.args.DismissTimerErrorCoroutine
import app.courier.ui.dialogs.neworder.args.DismissTimerTickCoroutine
import app.courier.ui.dialogs.neworder.args.DismissTimerTimeoutCoroutine
import app.courier.ui.dialogs.neworder.args.OrderAnalyticsHolder
import app.courier.ui.dialogs.neworder.args.SetOrderIdCoroutine
import app.neworder.arrival.ArrivalTimeHolder
import app.neworder.arrival.ArrivalTimeModel
import app.neworder.usecase.GetNewOrderDataUseCase
import app.neworder.usecase.OrderRepositoryHolder
import app.neworder.usecase.RejectOrderUseCase
import app.notifications.StringSource
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import m.a.a.a.v0.m.n1.c
import timber.log.Timber
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.courier_app.R
import w.m.a.h

/**
 * Holds the dialog's screen, processing and countdown state as flows, and sends one-off results
 * through the events flow.
 */
class NewOrderViewModel(
    val getNewOrderDataUseCase: GetNewOrderDataUseCase,
    private val getOrderAcceptanceRemainingSecondsUseCase: OrderStatusDependencies,
    private val newOrderDialogMapper: ArrivalTimeHolder,
    private val orderItemsMapper: ArrivalTimeModel,
    val analytics: OrderAnalyticsHolder,
    val acceptOrderUseCase: OrderRepositoryHolder,
    private val rejectOrderUseCase: RejectOrderUseCase,
    private val resourceProvider: StringSource,
    val appCoroutineScope: CoroutineScope
) : BaseScreen() {

    /**
     * Stays Empty until a fetch succeeds, so getCurrentOrder returns null before that.
     */
    val state: MutableStateFlow<ScreenState> = MutableStateFlow(ScreenState.Empty)

    /**
     * The one running countdown; startCountdown cancels it before starting a new one, so two
     * timers never tick together.
     */
    var timerJob: Job? = null
    /**
     * Remaining seconds; it keeps its last value when an order has no acceptance deadline,
     * starting at 0.
     */
    val timeLeft: MutableStateFlow<Long> = MutableStateFlow(0L)
    /**
     * Set to the current time on each successful fetch; until then it holds the construction time.
     */
    var lastFetchedAt: Instant = Instant.now()

    val processingState = MutableStateFlow<ProcessingState>(ProcessingState.Idle)

    /**
     * Created with no replay, so an event emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    val events = MutableSharedFlow<NewOrderEvent>()

    data class MappedFieldsUI(
        val timeToArrive: String,
    )

    sealed class ScreenState {

        object Empty : ScreenState()

        // Common parent so callers can read order, items and mapped fields without knowing which
        // of the two states is set.
        sealed class OrderContent(
            open val order: Order,
            open val items: List<h>,
            open val mappedFields: MappedFieldsUI,
        ) : ScreenState()

        data class SingleOrderState(
            override val order: Order,
            override val items: List<h>,
            override val mappedFields: MappedFieldsUI,
        ) : OrderContent(order, items, mappedFields)

        // Chosen when the use case returns shared-supplier data; fromSameSupplier copies its
        // supplierMatched flag.
        data class SubsequentOrderState(
            override val order: Order,
            override val items: List<h>,
            override val mappedFields: MappedFieldsUI,
            val fromSameSupplier: Boolean,
        ) : OrderContent(order, items, mappedFields)
    }

    sealed class ProcessingState {
        object Idle : ProcessingState()
        object Processing : ProcessingState()
    }

    sealed class NewOrderEvent {
        object Dismiss : NewOrderEvent()
        data class Error(
            val failure: ApiResult.ApiFailure<ApiError>,
            val showError: Boolean,
        ) : NewOrderEvent()
        data class ShowOkDialog(
            val title: String,
            val message: String,
            val buttonTitle: String,
            val listener: (() -> Unit)?,
        ) : NewOrderEvent()
        data class ShowOrderDetails(
            val orderId: Long,
        ) : NewOrderEvent()
    }

    /**
     * Processing is shown only for the accept call itself and reset before any event is emitted.
     * On success the details event carries the id from the response, not the id that was passed
     * in.
     */
    suspend fun acceptOrder(order: Order) {
        processingState.value = ProcessingState.Processing
        val result = acceptOrderUseCase.orderRepository.acceptOrder(order.id)
        processingState.value = ProcessingState.Idle
        if (result is ApiResult.ApiSuccess) {
            events.emit(NewOrderEvent.ShowOrderDetails(result.value.id))
        }
        if (result is ApiResult.ApiFailure) {
            Timber.tag("NewOrderVM").logFailure(result, "Failed to accept order")
            // A 404 is not reported as an error; it either closes the dialog or shows the server's
            // message in an OK dialog.
            if (result is ApiResult.ApiFailure.HttpError && result.code == 404) {
                // Without a server message the dialog is simply closed
                val message = result.value?.joinMessages()
                events.emit(
                    if (message == null) {
                        NewOrderEvent.Dismiss
                    } else {
                        NewOrderEvent.ShowOkDialog(
                            title = resourceProvider.getString(R.string.exception_title),
                            message = message,
                            buttonTitle = resourceProvider.getString(R.string.ok),
                            listener = OrderActionLauncher(
                                this,
                                order,
                            ),
                        )
                    },
                )
            } else {
                // Any other failure is shown as an error, and the countdown is rebuilt from the
                // order's deadline so the dialog keeps timing out.
                events.emit(
                    NewOrderEvent.Error(
                        failure = result as ApiResult.ApiFailure<ApiError>,
                        showError = true,
                    ),
                )
                startCountdown(order)
            }
        }
    }

    /**
     * Both mappers work on the same order object. The failure branch emits Dismiss before logging,
     * so a dialog whose order cannot be loaded never shows content.
     */
    suspend fun fetchOrderData(orderId: Long) {
        getNewOrderDataUseCase(orderId).let { result ->
            if (result is ApiResult.ApiSuccess) {
                result.value.let { data ->
                    val order = data.order
                    val mappedFields = newOrderDialogMapper.map(order)
                    val items = orderItemsMapper.map(order)
                    with(order) {
                        lastFetchedAt = Instant.now()
                        val type =
                            analytics.orderToOrderTypeAnalyticsMapper.resolvePaymentMethod(order.isForBalance, order.paymentType)
                        // With no supplier, the safe call yields null and toString turns it into
                        // the text "null" for supplier_id.
                        analytics.analyticsLogger.logEvent(
                            AnalyticsEvent(
                                "view_new_order_screen",
                                mapOf(
                                    "order_id" to id.toString(),
                                    "order_type" to type,
                                    "supplier_id" to supplier?.id.toString(),
                                ),
                            ),
                        )
                    }
                    // The when covers both data kinds, so the new state always matches the use
                    // case's result type.
                    state.value = when (data) {
                        is GetNewOrderDataUseCase.NewOrderData.SharedSupplierOrderData -> {
                            ScreenState.SubsequentOrderState(
                                order = order,
                                items = items,
                                mappedFields = mappedFields,
                                fromSameSupplier = data.supplierMatched,
                            )
                        }
                        is GetNewOrderDataUseCase.NewOrderData.SingleOrderData -> {
                            ScreenState.SingleOrderState(
                                order = order,
                                items = items,
                                mappedFields = mappedFields,
                            )
                        }
                    }
                    // The countdown starts only after state is set, so a timeout never runs
                    // against an Empty screen.
                    startCountdown(order)
                }
            }
            if (result is ApiResult.ApiFailure) {
                events.emit(NewOrderEvent.Dismiss)
                Timber.tag("NewOrderVM").logFailure(result, "Error on getting new orders")
            }
        }
    }

    // the dialog's order: loaded in the view model's scope
    fun setOrderId(orderId: Long) {
        // Returns at once; loading happens in the launched coroutine.
        viewModelScope.launch { SetOrderIdCoroutine(this@NewOrderViewModel, orderId)() }
    }

    fun getCurrentOrder(): Order? {
        return (state.value as? ScreenState.OrderContent)?.order
    }

    /**
     * Unlike accept, a successful reject and a 404 both just close the dialog.
     */
    suspend fun rejectOrder(order: Order) {
        processingState.value = ProcessingState.Processing
        val result = rejectOrderUseCase(order.id)
        processingState.value = ProcessingState.Idle
        if (result is ApiResult.ApiSuccess) {
            events.emit(NewOrderEvent.Dismiss)
        }
        if (result is ApiResult.ApiFailure) {
            Timber.tag("NewOrderVM").logFailure(result, "Failed to reject order")
            if (result is ApiResult.ApiFailure.HttpError && result.code == 404) {
                events.emit(NewOrderEvent.Dismiss)
            } else {
                events.emit(
                    NewOrderEvent.Error(
                        failure = result as ApiResult.ApiFailure<ApiError>,
                        showError = true,
                    ),
                )
                // As with accept, a failed reject restarts the countdown so the offer still
                // expires.
                startCountdown(order)
            }
        }
    }

    /**
     * Example: with a deadline 30 seconds away, timeLeft becomes 30 and a new timer job replaces
     * the old one. With no deadline and timeLeft still 0, the timeout path runs at once.
     */
    fun startCountdown(order: Order) {
        order.acceptanceDeadline?.let {
            timeLeft.value = getOrderAcceptanceRemainingSecondsUseCase(it)
        }
        timeLeft.value.let { timeLeft ->
            timerJob?.cancel()
            // Only a positive remaining time gets a ticking flow; its completion handler receives
            // the cause, if any, from the flow.
            if (timeLeft > 0) {
                timerJob = c.D(flow(CountdownCoroutine(timeLeft)))
                    .onCompletion { DismissTimerErrorCoroutine(this@NewOrderViewModel)(it) }
                    .onEach(DismissTimerTickCoroutine(this))
                    .launchIn(viewModelScope)
            } else {
                // A deadline already passed, or a zero count, goes straight to the timeout
                // coroutine without a timer job.
                viewModelScope.launch(block = DismissTimerTimeoutCoroutine(this))
            }
        }
    }

    /**
     * The timeout event is logged only when the dialog was not already dismissed. Dismiss is
     * emitted either way, so a repeated call emits it again.
     */
    suspend fun handleTimeout(wasDismissed: Boolean) {
        if (!wasDismissed) {
            analytics.analyticsLogger.logEvent(
                AnalyticsEvent("timeout_new_order_screen", emptyMap()),
            )
        }
        events.emit(NewOrderEvent.Dismiss)
    }
}
