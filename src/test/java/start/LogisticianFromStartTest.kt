/*
 * Follows orders the server pushes to an online courier: an offer the courier rejects, an order
 * assigned to the courier directly, and that order then taken off by the logistician.
 */
package start

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogisticianFromStartTest {
    private val app = StartedApp()
    private val phone = "+380501112233"

    @After
    fun tearDown() = app.stop()

    @Test
    fun theCourierRejectsAnOfferThenTheLogisticianAssignsAnOrderAndTakesItOff() {
        app.start().logIn()
        app.goOnline(phone)
        // the courier's own reject just closes the offer
        app.server.offerOrder(phone)
        app.waitFor("[btnRejectOrder] Reject")
        app.tap("btnRejectOrder")
        app.waitFor { !it.contains("btnRejectOrder") }

        val order = app.server.assignOrder(phone)
        // An assigned order shows its payment type and amount at once; the next assert makes sure
        // no cancellation alert is already on screen.
        val assigned = app.waitFor { it.contains("[tvManualOrderPaymentType] Cash") && it.contains("[tvManualOrderPaymentAmount] 309.00 ₴") }
        assertFalse(assigned, assigned.contains("Order cancelled"))
        app.tap("btnOk")
        app.waitFor { !it.contains("btnOk") }

        app.server.takeOffOrder(order)
        app.waitFor { it.contains("[alertTitle] Order cancelled") && it.contains("Order #1002 has been taken off you by the logistician.") }
        // After the take-off the server records the order's state as rejected.
        assertEquals("rejected", app.server.orderState(order))
    }
}
