package start

import backend.Channel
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

    @After
    fun tearDown() = app.stop()

    @Test
    fun offeredAcceptedAndWalkedThroughItsStatusesToDelivered() {
        app.start().logIn()
        app.waitFor(60) { app.server.subscriptions(phone, Channel.ORDERS) > 0 }   // the cable reconnects after login
        app.tap("btnCourierState")
        app.waitFor("[btnCourierState] Stop")
        val order = app.server.offerOrder(phone)

        val offer = app.waitFor("[btnAcceptOrder] Accept")
        assertTrue(offer, offer.contains("[tvTitle] Піца Челентано") && offer.contains("[tvArrivalTime]"))
        app.tap("btnAcceptOrder")
        app.waitFor { it.contains("[btnNextState] Arrived at the restaurant") && it.contains("[tvDestinationTitle] Піца Челентано") }
        assertEquals("on_the_way_to_supplier", app.server.orderState(order))

        for (state in listOf("at_supplier_address", "order_picked_up", "at_user_address", "delivery_confirmed")) {
            app.tap("btnNextState")
            if (state == "order_picked_up" || state == "delivery_confirmed") {   // the order number is checked first
                assertTrue(app.waitFor("[tvAlertTitle] Check the order number").contains("[tvAlertMessage] #$order"))
                app.tap("btnAlertPositiveAction")
            }
            app.waitFor { app.server.orderState(order) == state }
        }
    }
}
