/*
 * Handles the main order action button by reading the current order and choosing a step from its
 * courier status. Most statuses raise the view model's loading flag, emit a confirmation-dialog
 * event carrying the next delivery step, and log an analytics event with the order id. The
 * on-way-to-supplier status skips the dialog and calls onOrderAction directly. At the user's
 * address, a required ID check that has not been done blocks the confirmation.
 */
package app.courier.detail.coroutines

import android.view.View
import app.analytics.AnalyticsEvent
import app.courier.order.usecase.DeliveryStep
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel
import ua.obdavo.courier_app.R

class OrderActionClickListener(
    private val fragment: OrderDetailFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        // When no order is loaded yet, the click does nothing, because the whole body runs inside
        // let.
        val value = fragment.orderDetailViewModel.orderState.value

        value?.let { order ->
            when (Order.statusOf(order.courierState)) {
                Order.OrderStatus.AT_SUPPLIER_ADDRESS -> {
                    // Loading is raised before the text-confirmation dialog, which asks for the
                    // order number and carries PICK_UP_ORDER as its step.
                    fragment.orderDetailViewModel._isLoading.value = true
                    fragment.orderDetailViewModel.emitEvent(
                        OrderDetailViewModel.ViewEvent.TextConfirmationDialog(
                            R.string.order_detail_check_order_number,
                            order.orderId,
                            DeliveryStep.PICK_UP_ORDER
                        )
                    )
                    with(fragment) {
                        orderDetailViewModel.analytics.analyticsLogger.logEvent(
                            AnalyticsEvent(
                                "view_order_received_modal",
                                mapOf("order_id" to order.id.toString())
                            )
                        )
                    }
                }
                Order.OrderStatus.ON_WAY_TO_SUPPLIER -> {
                    // No dialog and no loading flag are set here; the step is handed straight to
                    // the view model.
                    fragment.orderDetailViewModel.onOrderAction(DeliveryStep.ARRIVED_TO_SUPPLIER)
                    with(fragment) {
                        orderDetailViewModel.analytics.analyticsLogger.logEvent(
                            AnalyticsEvent(
                                "click_in_restaurant_order_screen",
                                mapOf("order_id" to order.id.toString())
                            )
                        )
                    }
                }
                // Both statuses lead to the same yes/no dialog, which carries ARRIVED_TO_USER as
                // its step.
                Order.OrderStatus.ON_WAY_TO_USER, Order.OrderStatus.PICK_UP_ORDER -> {
                    fragment.orderDetailViewModel._isLoading.value = true
                    fragment.orderDetailViewModel.emitEvent(
                        OrderDetailViewModel.ViewEvent.ConfirmationDialog(
                            R.string.order_detail_alert_did_you_get_to_place,
                            DeliveryStep.ARRIVED_TO_USER
                        )
                    )
                    with(fragment) {
                        orderDetailViewModel.analytics.analyticsLogger.logEvent(
                            AnalyticsEvent(
                                "view_arrived_to_client_modal",
                                mapOf("order_id" to order.id.toString())
                            )
                        )
                    }
                }
                Order.OrderStatus.AT_USER_ADDRESS -> {
                    fragment.orderDetailViewModel._isLoading.value = true
                    val value1 = fragment.orderDetailViewModel.viewState.value
                    // Delivery confirmation is offered when no ID check is required, or when it is
                    // required and already checked. For example, requiredCheckId=true with
                    // checked=false falls through to the error branch.
                    if (value1.checkIdState.requiredCheckId.not() || value1.checkIdState.checked) {
                        fragment.orderDetailViewModel.emitEvent(
                            OrderDetailViewModel.ViewEvent.TextConfirmationDialog(
                                R.string.order_detail_check_order_number,
                                order.orderId,
                                DeliveryStep.CONFIRM_DELIVERY
                            )
                        )
                        with(fragment) {
                            orderDetailViewModel.analytics.analyticsLogger.logEvent(
                                AnalyticsEvent(
                                    "view_complete_order_modal",
                                    mapOf("order_id" to order.id.toString())
                                )
                            )
                        }
                    } else {
                        // Loading was raised at the top of this branch, and it is lowered again
                        // here because no dialog follows. A NoOp event is emitted, and
                        // checkIdError is set while the rest of checkIdState is kept.
                        fragment.orderDetailViewModel._isLoading.value = false
                        fragment.orderDetailViewModel.emitEvent(OrderDetailViewModel.ViewEvent.NoOp)
                        fragment.orderDetailViewModel.viewState.value = fragment.orderDetailViewModel.viewState.value.copy(
                            checkIdState = fragment.orderDetailViewModel.viewState.value.checkIdState.copy(
                                checkIdError = true
                            )
                        )
                    }
                }
                else -> { }
            }
        }
    }
}
