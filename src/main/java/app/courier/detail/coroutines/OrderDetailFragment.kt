/*
 * Shows one order's details in the courier app and turns taps on list items into view-model events
 * and analytics. onCreate starts collecting the order for the "order_id" argument in the view
 * model's scope, so loading is tied to the view model rather than to the view. onBindingCreated
 * sets up the list and starts four collectors that run only while the view is started; it also
 * observes the activity-wide pause progress. Each listener callback reads the view model's current
 * orderState or viewState, replaces viewState with a copy, emits a ViewEvent and logs an analytics
 * event.
 */
package app.courier.detail.coroutines

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvent
import app.courier.order.usecase.DeliveryStep
import app.hilt.base.BottomAlertDialogFragment
import app.hilt.base.BottomAlertDialogParams
import app.ui.decoration.SpacingDecoration
import app.order.details.ItemTypeIds
import app.order.details.items.contract.ActionListener
import app.order.details.items.contract.CommentListener
import app.order.details.items.contract.DataListener
import app.order.details.items.contract.MessageListener
import app.order.details.items.contract.ReviewListener
import app.order.details.items.contract.SupportListener
import app.order.details.items.contract.ToggleListener
import app.courier.extensions.showDialog
import app.notifications.viewLifecycleScope
import w.m.a.e as GroupAdapter
import w.m.a.g as GroupieViewHolder
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel
import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel.ViewEvent
import ua.obdavo.app.courier.ui.detail.pager.PauseOrderProgressViewModel
import ua.obdavo.courier_app.R
import app.ui.binding.FragmentOrderDetailBinding

/**
 * Implements all seven item listener contracts itself. Every callback works only from the values
 * the view model holds at the moment of the call.
 */
class OrderDetailFragment :
    HiltFragmentBase<FragmentOrderDetailBinding>(
        R.layout.fragment_order_detail
    ), ActionListener, CommentListener, ReviewListener, SupportListener,
    DataListener, MessageListener, ToggleListener {

    /**
     * Obtained from the activity, so the pause progress is shared with other fragments of the same
     * activity, while orderDetailViewModel belongs to this fragment.
     */
    private val pauseOrderProgressViewModel: PauseOrderProgressViewModel by activityViewModels()
    val orderDetailViewModel: OrderDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = orderDetailViewModel
        // Bundle.getLong returns 0 for a missing key, so orderId is null only when the fragment
        // has no arguments at all.
        val orderId = arguments?.getLong("order_id")
        // Cancelling the previous job and clearing orderState keeps a single order collector
        // running and stops a previous order from showing while the new one loads.
        model.loadJob?.cancel()
        model.orderState.value = null
        model.selectedOrderId = orderId
        if (orderId != null) {
            // Each non-null order runs SetParamsCoroutine on the model. Because the job runs in
            // viewModelScope, it outlives view recreation and is stopped by the next onCreate
            // through loadJob.
            model.loadJob = model.getOrderFlowUseCase(orderId)
                .filterNotNull()
                .onEach { order -> SetParamsCoroutine(model).invokeSuspend(order) }
                .launchIn(model.viewModelScope)
        }
        lifecycle.addObserver(orderDetailViewModel)
    }

    override fun createBinding(view: View): FragmentOrderDetailBinding = FragmentOrderDetailBinding.bind(view)

    override fun onBindingCreated(
        binding: FragmentOrderDetailBinding,
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding.btnNextState.setOnClickListener(OrderActionClickListener(this))

        val adapter = GroupAdapter<GroupieViewHolder>()
        binding.rvOrderDetails.adapter = adapter
        binding.rvOrderDetails.addItemDecoration(
            SpacingDecoration(
                resources.getDimensionPixelOffset(R.dimen.order_details_item_spacing),
            )
        )
        // no item change animations
        binding.rvOrderDetails.itemAnimator = null
        // launchWhenStarted suspends each collector while the view lifecycle is below STARTED and
        // resumes it afterwards.
        viewLifecycleScope.launchWhenStarted { OrderProgressCollector(this@OrderDetailFragment, adapter).collect() }
        viewLifecycleScope.launchWhenStarted { OrderEventsCollector(this@OrderDetailFragment).collect() }
        viewLifecycleScope.launchWhenStarted { ProgressStateCollector(this@OrderDetailFragment).collect() }
        viewLifecycleScope.launchWhenStarted { NextButtonStateCollector(this@OrderDetailFragment).collect() }

        // This stream is not paused like the collectors above; it stops only when the view
        // lifecycle scope ends.
        pauseOrderProgressViewModel.progressState
            .onEach(PauseOrderRequestReference(orderDetailViewModel)::invoke)
            .launchIn(viewLifecycleScope)
    }

    override fun onPrimaryAction() {
        // With no loaded order, the tap does nothing and nothing is logged.
        val order = orderDetailViewModel.orderState.value ?: return

        // Supplier orders offer the supplier's tags as the numbers to call; otherwise the client's
        // phone is used. The analytics destination follows the same flag.
        val isSuppliedOrder = orderDetailViewModel.viewState.value.displaySupplierInfo

        orderDetailViewModel.emitEvent(
            ViewEvent.ShowCallPhonesDialog(
                if (isSuppliedOrder) {
                    order.supplier?.tags
                } else {
                    // Null when the order has no user or no phone, and the dialog event then
                    // carries null.
                    order.user?.phone?.let { w.g.c.w.l.h.N2(it) }
                }
            )
        )
        orderDetailViewModel.analytics.logCallClick(
            if (isSuppliedOrder) {
                OrderAnalytics.Destination.SUPPLIER
            } else {
                OrderAnalytics.Destination.CLIENT
            }
        )
    }

    override fun onSecondaryAction() {
        // Navigates directly when there is a session and the map app is available. The map
        // selector opens only when that fails and two or more maps are supported, and it
        // preselects the cached map; with one or no supported map it navigates anyway.
        if (orderDetailViewModel.sessionCache.hasSession() &&
            orderDetailViewModel.isCourierMapSupportedUseCase.isMapAppAvailable()
        ) {
            orderDetailViewModel.navigateToRoute()
        } else if (orderDetailViewModel.getSupportedCourierMapsUseCase()
                .size > 1
        ) {
            orderDetailViewModel.emitEvent(
                ViewEvent.ShowCourierMapSelector(
                    orderDetailViewModel.sessionCache.getCourierMap()
                )
            )
        } else {
            orderDetailViewModel.navigateToRoute()
        }

        val destination = if (orderDetailViewModel.viewState.value.displaySupplierInfo) {
            OrderAnalytics.Destination.SUPPLIER
        } else {
            OrderAnalytics.Destination.CLIENT
        }
        val orderAnalytics = orderDetailViewModel.analytics
        // A missing order or state is logged as the text "null", because toString is called on a
        // nullable value.
        val courierState = orderDetailViewModel.orderState.value?.courierState
        orderAnalytics.analyticsLogger.logEvent(
            AnalyticsEvent(
                "click_map_order_screen",
                mapOf(
                    "direction" to orderAnalytics.typeName(destination),
                    "courier_status" to courierState.toString()
                )
            )
        )
    }

    override fun onToggleChanged(itemId: Long, isChecked: Boolean) {
        when (itemId) {
            // Any change clears the ID-check error and stores the new checked value. The rest of
            // viewState and checkIdState is kept by copying.
            ItemTypeIds.verifyIdToggle -> {
                val viewState = orderDetailViewModel.viewState
                val currentState = viewState.value
                viewState.value = currentState.copy(
                    checkIdState = currentState.checkIdState.copy(
                        checkIdError = false,
                        checked = isChecked
                    )
                )
                val courierState = orderDetailViewModel.orderState.value?.courierState
                orderDetailViewModel.analytics.analyticsLogger.logEvent(
                    AnalyticsEvent(
                        "click_ID_verified_order_screen",
                        mapOf(
                            "state" to isChecked.toString(),
                            "courier_status" to courierState.toString()
                        )
                    )
                )
            }

            ItemTypeIds.sendReceiptToggle -> {
                // The stored isCheckSend is flipped instead of using isChecked, and the flipped
                // value is both stored and logged.
                val shouldSendSyncState = !orderDetailViewModel.viewState.value.isCheckSend
                val viewState = orderDetailViewModel.viewState
                viewState.value = viewState.value.copy(
                    isCheckSend = shouldSendSyncState,
                    isCheckSendError = false
                )
                orderDetailViewModel.analytics.analyticsLogger.logEvent(
                    AnalyticsEvent(
                        "click_receipt_sent_order_screen",
                        mapOf("state" to shouldSendSyncState.toString())
                    )
                )
            }
        }
    }

    /**
     * A retry only clears the error flag; the checked or send state stays as it was.
     */
    override fun onToggleRetry(itemId: Long) {
        when (itemId) {
            ItemTypeIds.verifyIdToggle -> {
                val viewState = orderDetailViewModel.viewState
                val currentState = viewState.value
                viewState.value = currentState.copy(
                    checkIdState = currentState.checkIdState.copy(
                        checkIdError = false
                    )
                )
            }

            ItemTypeIds.sendReceiptToggle -> {
                val viewState = orderDetailViewModel.viewState
                viewState.value = viewState.value.copy(
                    isCheckSendError = false
                )
            }
        }
    }

    override fun onDataChanged(supportUI: MessengerLogoUI) {
        // Telegram reads supportBots[0] and WhatsApp reads supportBots[1]. If the list is too
        // short, getOrNull gives null, and no event is emitted and nothing is logged.
        val index = when (supportUI) {
            MessengerLogoUI.TelegramLogo -> 0
            MessengerLogoUI.WhatsappLogo -> 1
        }
        orderDetailViewModel.viewState.value.supportBots.getOrNull(index)?.let { contact ->
            orderDetailViewModel.emitEvent(ViewEvent.OpenSupportBot(contact))
            val courierState = orderDetailViewModel.orderState.value?.courierState
            orderDetailViewModel.analytics.analyticsLogger.logEvent(
                AnalyticsEvent(
                    "click_support_order_screen",
                    mapOf("courier_status" to courierState.toString())
                )
            )
        }
    }

    override fun onMessageRequested() {
        orderDetailViewModel.emitEvent(ViewEvent.CloseScreen)
        orderDetailViewModel.analytics.analyticsLogger.logEvent(
            AnalyticsEvent("click_receipt_order_screen", emptyMap())
        )
    }

    /**
     * Always offers the client's phone, whatever displaySupplierInfo says, and logs the CLIENT
     * destination.
     */
    override fun onSupportRequested() {
        orderDetailViewModel.orderState.value?.let { selectedOrder ->
            orderDetailViewModel.emitEvent(
                ViewEvent.ShowCallPhonesDialog(selectedOrder.user?.phone?.let { w.g.c.w.l.h.N2(it) })
            )
            orderDetailViewModel.analytics.logCallClick(OrderAnalytics.Destination.CLIENT)
        }
    }

    override fun onCommentRequested() {
        orderDetailViewModel.orderState.value?.let { order ->
            val id = if (order.hasNewId) order.orderId else order.id.toString()
            orderDetailViewModel.emitEvent(ViewEvent.SaveToClipboard(id))
            orderDetailViewModel.analytics.analyticsLogger.logEvent(
                AnalyticsEvent(
                    "click_copy_order_screen",
                    mapOf("courier_status" to order.courierState.toString())
                )
            )
        }
    }

    override fun onReviewRequested() {
        val model = orderDetailViewModel
        // Acts only on a Checked state; null or Unchecked does nothing. The logged "state" is the
        // inverse of the current checked flag.
        model.viewState.value.restAfterOrderComplete?.let { state ->
            if (state is CheckState.Checked) {
                val newStatus = state.checked.not()
                val courierState = model.orderState.value?.courierState
                model.analytics.analyticsLogger.logEvent(
                    AnalyticsEvent(
                        "click_stop_order_screen",
                        mapOf(
                            "state" to newStatus.toString(),
                            "courier_status" to courierState.toString()
                        )
                    )
                )

                // viewState is set to Unchecked before the coroutine starts, so a second tap finds
                // no Checked state and is ignored until the state is set again. The earlier
                // Checked state and the new flag are passed to the coroutine.
                model.viewState.value = model.viewState.value.copy(
                    restAfterOrderComplete = CheckState.Unchecked
                )
                model.viewModelScope.launch {
                    RestAfterCompleteCoroutine(model, newStatus, state).invokeSuspend()
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter before the view is destroyed so it no longer refers to the
        // RecyclerView.
        binding?.rvOrderDetails?.adapter = null
        super.onDestroyView()
    }

    override fun setupNavigation() {
    }

    /**
     * Does a linear search for the first position whose stable item id matches and scrolls that
     * item to the top. Nothing happens if there is no adapter or no item matches.
     */
    fun scrollToItem(itemId: Long) {
        val adapter = requireBinding.rvOrderDetails.adapter ?: return
        for (index in 0 until adapter.itemCount) {
            if (adapter.getItemId(index) == itemId) {
                val layoutManager =
                    requireBinding.rvOrderDetails.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(index, 0)
                return
            }
        }
    }

    fun showRouteError() {
        requireActivity().showDialog(
            title = getString(R.string.exception_title),
            message = getString(R.string.exception_no_route),
            okText = getString(R.string.ok),
            onHide = {}
        )
    }

    /**
     * A null resource id clears the button text instead of setting a string.
     */
    fun setNextStateText(@StringRes state: Int?) {
        if (state != null) {
            requireBinding.btnNextState.setText(state)
        } else {
            requireBinding.btnNextState.text = null
        }
    }

    /**
     * The positive button runs StatusChangeAction for the given delivery step. Cancel and dismiss
     * both set the loading flag back to false. A null positiveText gives an empty button label.
     */
    fun showConfirmDialog(
        title: CharSequence,
        message: CharSequence,
        showCloseBtn: Boolean,
        action: DeliveryStep,
        positiveText: String? = getString(R.string.alert_ok_btn),
    ) {
        val params = BottomAlertDialogParams(
            title = title,
            message = message,
            positiveBtnText = positiveText.orEmpty(),
            negativeBtnText = getString(R.string.cancel),
            cancelable = showCloseBtn,
            positiveBtnClickListener = StatusChangeAction(this, action),
            negativeBtnClickListener = {
                orderDetailViewModel._isLoading.value = false
            },
            onCancelledListener = {
                orderDetailViewModel._isLoading.value = false
            },
        )
        BottomAlertDialogFragment.show(childFragmentManager, params)
    }

    companion object {

        const val INITIAL_VALUE = 0

        // order details: a page of the order details pager (OrderPagerAdapter's OrderProgressContentFragment)
        fun newInstance(orderId: Long): OrderDetailFragment =
            OrderDetailFragment().apply { arguments = bundleOf("order_id" to orderId) }
    }
}
