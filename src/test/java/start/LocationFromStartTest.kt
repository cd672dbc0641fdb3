package start

import android.location.Location
import android.location.LocationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        val context = RuntimeEnvironment.getApplication()
        val started = shadowOf(context).nextStartedService
        assertEquals(CourierLocationService::class.java.name, started.component?.className)
        Robolectric.buildService(CourierLocationService::class.java, started).create().startCommand(0, 1)

        val gps = shadowOf(context.getSystemService(LocationManager::class.java))
        app.waitFor { _ ->
            gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 50.4501; longitude = 30.5234; time = System.currentTimeMillis()
            })
            app.server.lastLocation(phone) != null
        }
        assertEquals(50.4501 to 30.5234, app.server.lastLocation(phone))
    }
}
