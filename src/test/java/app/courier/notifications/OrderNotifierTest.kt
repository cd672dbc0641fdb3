/*
 * Robolectric tests of OrderNotifier and showGeneralNotification, read back through the shadow
 * NotificationManager. A new order while no screen is started must post under the fixed id 4124 on
 * the new-orders channel, with the order's uiId in its text. A reassigned order must post exactly
 * one notification on the default channel. A general notification must use the id passed to it.
 */
package app.courier.notifications

import android.app.NotificationManager
import android.content.Context
import app.courier.domain.repository.OrderRepository.OrderEvent
import app.courier.push.NotificationType
import app.model.CurrencyUnit
import app.notifications.showGeneralNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.app.courier.managers.background.BackgroundManagerImpl
import ua.obdavo.courier_app.R

@RunWith(RobolectricTestRunner::class)
class OrderNotifierTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Sets only the fields these tests need; uiId "A-7" for id 7 is what the new-order text is
     * expected to contain.
     */
    private fun order(id: Long) = Order(id = id, uiId = "A-$id", currency = CurrencyUnit.UAH, isForBalance = false, countryCode = "UA")

    /**
     * Reads a posted notification by id; it gives null when none carries that id, which makes the
     * asserts that read it fail.
     */
    private fun posted(id: Int) = shadowOf(manager).getNotification(id)

    @Test
    fun aNewOrderInTheBackgroundPostsTheOrderNotification() {
        // the app starts in the background (no screen started)
        OrderNotifier(context, BackgroundManagerImpl()).onEvent(OrderEvent.NewOrder(order(7)))

        val notification = posted(4124)
        assertEquals("obdavo.courier.chanel.orders.new", notification.channelId)
        assertEquals(context.getString(R.string.new_order_title), shadowOf(notification).contentTitle)
        assertEquals(context.getString(R.string.new_order_text, "A-7"), shadowOf(notification).contentText)
    }

    @Test
    fun aReassignedOrderPostsAGeneralNotification() {
        OrderNotifier(context, BackgroundManagerImpl()).onEvent(OrderEvent.ReassignedOrder(order(8)))

        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("obdavo.courier.chanel.default", notification.channelId)
        assertEquals(context.getString(R.string.removed_order_push_title), shadowOf(notification).contentTitle)
    }

    @Test
    fun aGeneralNotificationTakesTheIdItIsGiven() {
        context.showGeneralNotification(NotificationType.RemovedFromOrder.instance, "title", "text", notificationId = 4125)

        assertEquals("title", shadowOf(posted(4125)).contentTitle)
        assertTrue(shadowOf(manager).size() == 1)
    }
}
