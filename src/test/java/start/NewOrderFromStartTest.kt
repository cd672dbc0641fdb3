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
    fun offeredAcceptedItsDetailsOpenAndTheFirstStatusStep() {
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

        // the first status step; the walk on to delivered stalls at "Picked up the order" (not yet mended)
        app.tap("btnNextState")
        app.waitFor { app.server.orderState(order) == "at_supplier_address" && it.contains("[btnNextState] Picked up the order") }
    }
}
