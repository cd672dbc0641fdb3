/*
 * Walks one offered order through every delivery status, from acceptance to the finished-order
 * dialog, checking the screen and the server's order state at each step. Status changes go through
 * btnNextState; three of them open an order-number check that nextStepCheckingTheOrderNumber
 * confirms, and picking up also needs the receipt toggle set. The rest-after-order box ticked on
 * the way leaves the courier offline once the order is done, which the last wait checks.
 */
package start

import android.content.ClipboardManager
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewOrderFromStartTest {
    private val app = StartedApp()
    private val phone = "+380501112233"
    /**
     * A getter, so the clipboard is looked up on each read; the activity only exists after start.
     */
    private val clipboard get() = app.activity.getSystemService(ClipboardManager::class.java)!!

    @After
    fun tearDown() = app.stop()

    /** The next status step, confirmed in the order number check. */
    private fun nextStepCheckingTheOrderNumber() {
        app.tap("btnNextState")
        // The check shows the number of the order offered in this test.
        app.waitFor("[tvAlertMessage] #1001")
        app.tap("btnAlertPositiveAction")
    }

    @Test
    fun offeredAcceptedThenWalkedThroughEveryStatusToTheFinishedOrderDialog() {
        app.start().logIn()
        app.goOnline(phone)
        val order = app.server.offerOrder(phone)

        val offer = app.waitFor("[btnAcceptOrder] Accept")
        assertTrue(offer, offer.contains("[tvTitle] Піца Челентано") && offer.contains("[tvArrivalTime]"))
        app.tap("btnAcceptOrder")
        app.waitFor { it.contains("[btnNextState] Arrived at the restaurant") && it.contains("[tvDestinationTitle] Піца Челентано") }
        assertEquals("on_the_way_to_supplier", app.server.orderState(order))
        // under the order: copy its id; rest after it (the server takes the courier offline after the delivery)
        (CourierStart.find(app.activity, "rvOrderDetails") as RecyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        app.waitFor("[tvCopyOrderId] Copy the order number")
        app.tap("tvCopyOrderId")
        app.waitFor { clipboard.primaryClip?.getItemAt(0)?.text == "#1001" }
        // The checkbox is tapped only once it is enabled; the wait after the tap then needs it
        // both enabled and checked.
        app.waitFor { (CourierStart.find(app.activity, "cbOrderRestAfterOrder") as? CheckBox)?.isEnabled == true }
        app.tap("cbOrderRestAfterOrder")
        app.waitFor { (CourierStart.find(app.activity, "cbOrderRestAfterOrder") as? CheckBox)?.let { it.isEnabled && it.isChecked } == true }

        app.tap("btnNextState")
        app.waitFor { app.server.orderState(order) == "at_supplier_address" && it.contains("[btnNextState] Picked up the order") }
        // picking up asks to check the order number, then for the receipt first (sent in Telegram)
        nextStepCheckingTheOrderNumber()
        app.waitFor("[title] Receipt sent in Telegram")
        // While the receipt prompt is open the order has not moved on; the toggle has to be set
        // before the number check can advance it.
        assertEquals("at_supplier_address", app.server.orderState(order))
        app.tap("toggle")
        nextStepCheckingTheOrderNumber()
        // on the way the route and the call lead to the client, with the cash to take: the items and the delivery
        val toClient = app.waitFor { app.server.orderState(order) == "order_picked_up" && it.contains("[btnNextState] Arrived at the client") }
        // The cash to take is the items plus delivery: 309.00 + 50.00 = 359.00.
        assertTrue(toClient, toClient.contains("[tvDestinationTitle] Клієнт") && toClient.contains("[tvPaymentTitle] 309.00 ₴") &&
            toClient.contains("[tvDeliveryPriceTitle] 50.00 ₴") && toClient.contains("[tvTakeMoneyTitle] 359.00"))

        app.tap("btnNextState")
        app.waitFor("[tvAlertTitle] Are you at the place?")
        app.tap("btnAlertPositiveAction")
        app.waitFor { app.server.orderState(order) == "at_user_address" && it.contains("[btnNextState] Order delivered") }
        nextStepCheckingTheOrderNumber()
        app.waitFor("[tvReward] Your reward: 50.00")
        assertEquals("delivery_confirmed", app.server.orderState(order))
        app.tap("btnDone")
        // Closing the reward dialog returns to Home with the courier offline on the server, as the
        // rest-after-order box asked.
        app.waitFor { !it.contains("tvReward") && it.contains("[btnCourierState] Start") && app.server.isOnline(phone) == false }
    }
}
