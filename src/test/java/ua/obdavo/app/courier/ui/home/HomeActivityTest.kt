package ua.obdavo.app.courier.ui.home

import android.os.Looper
import android.provider.Settings
import app.courier.login.LoginFragment
import backend.CourierServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** HomeActivity on CourierApp's graph: injected by Hilt, its root graph built, the splash checks the version
 *  with the backend replacement and hands a logged-out courier to the login screen, popping itself. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private val server = CourierServer()

    @Before
    fun setUp() {
        // Robolectric's settings have no ANDROID_ID; a device has one (the API headers carry it)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        System.setProperty("courier.server", server.start())
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("courier.server")
    }

    @Test
    fun aLoggedOutCourierGoesFromTheSplashToTheLoginScreen() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.navHostFragment.childFragmentManager.fragments.none { it is LoginFragment } &&
            System.currentTimeMillis() < end
        ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(LoginFragment::class.java.name, activity.navController.currentDestination?.let {
            (it as androidx.navigation.fragment.FragmentNavigator.Destination).className
        })
        // the splash is popped: back leaves the app rather than returning to it
        assertEquals(listOf(LoginFragment::class.java), activity.navHostFragment.childFragmentManager.fragments.map { it.javaClass })
    }
}
