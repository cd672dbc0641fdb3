/*
 * Turns order events into user notifications. For new and manually assigned orders, a
 * NotificationType is built and checked by canNotify against whether the app is in the background
 * or foreground; only if its channels include that mode is an order notification shown. A
 * reassigned order always shows a general notification, whatever the mode. Every other event is
 * ignored.
 */
package app.courier.notifications

import android.content.Context
import app.courier.push.NotificationType
import app.courier.domain.repository.OrderRepository
import app.courier.common.state.ExecutionMode
import app.courier.common.state.ExecutionModeListener
import app.notifications.showGeneralNotification
import app.notifications.showOrderNotification
import ua.obdavo.app.courier.managers.background.BackgroundManagerImpl
import ua.obdavo.courier_app.R

class OrderNotifier(private val appContext: Context, private val backgroundManager: ExecutionModeListener) :
    EventListener {
    override fun onEvent(orderEvent: OrderRepository.OrderEvent) {
        when (orderEvent) {
            is OrderRepository.OrderEvent.NewOrder -> {
                // The notification type is built before the check because canNotify reads its
                // channels; the order's uiId is only inserted into the text.
                val notification = NotificationType.NewOrder(null)
                if (canNotify(notification)) {
                    notify(
                        notification,
                        appContext.getString(R.string.new_order_title),
                        appContext.getString(R.string.new_order_text, orderEvent.order.uiId)
                    )
                }
            }
            is OrderRepository.OrderEvent.AssignedByLogistician -> {
                val notification = NotificationType.AssignedManuallyToOrder(null)
                if (canNotify(notification)) {
                    notify(
                        notification,
                        appContext.getString(R.string.assigned_order_push_title),
                        appContext.getString(R.string.assigned_order_push_text, orderEvent.order.uiId)
                    )
                }
            }
            is OrderRepository.OrderEvent.ReassignedOrder -> {
                // This branch skips canNotify, so a removed-order notification appears in both
                // foreground and background, and passes no type.
                appContext.showGeneralNotification(
                    type = null,
                    title = appContext.getString(R.string.removed_order_push_title),
                    text = appContext.getString(R.string.removed_order_push_text, orderEvent.order.uiId)
                )
            }
            else -> {}
        }
    }

    /**
     * Both order branches funnel through here, so title and text are always resolved strings
     * before showOrderNotification is called.
     */
    private fun notify(type: NotificationType.OrderEvent, title: String, text: String) {
        appContext.showOrderNotification(
            type, title = title, text = text
        )
    }

    // A notification is shown only if its type allows the app's current execution mode.
    fun canNotify(type: NotificationType) = type.channels.contains(
        if ((backgroundManager as BackgroundManagerImpl).isInBackground()) ExecutionMode.BACKGROUND else ExecutionMode.FOREGROUND
    )
}
