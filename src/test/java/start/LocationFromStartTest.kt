/*
 * Checks that going online starts the courier location service and that a location set on the
 * device reaches the server for the courier's phone.
 */
package start

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.obdavo.app.courier.service.location.CourierLocationService

@RunWith(RobolectricTestRunner::class)
class LocationFromStartTest {
    private val app = StartedApp()
    private val phone = "+380501112233"

    @After
    fun tearDown() = app.stop()

    @Test
    fun goingOnlineStartsTheLocationServiceWhichSendsTheCouriersLocation() {
        app.start().logIn()
        app.waitFor("[btnCourierState] Start")
        app.tap("btnCourierState")
        app.waitFor("[btnCourierState] Stop")

        // the app asked for its foreground service; the host starts it
        app.waitFor { CourierLocationService.isRunning }
        // The location is set again on every poll until the server holds one, so the test passes
        // however late the service starts sending.
        app.waitFor { _ ->
            app.device.location(50.4501, 30.5234)
            app.server.lastLocation(phone) != null
        }
        assertEquals(50.4501 to 30.5234, app.server.lastLocation(phone))
    }
}
