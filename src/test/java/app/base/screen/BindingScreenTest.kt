/*
 * Checks that a BindingScreen's binding exists only while its view does. The screen is added to
 * the activity's content view with commitNow, and then requireBinding's root must be the screen's
 * view. Once the screen is removed, requireBinding throws NullPointerException. The test fills the
 * screen's window decor delegate with a DefaultWindowDecorController before adding it.
 */
package app.base.screen

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.base.screen.decor.DefaultWindowDecorController
import app.ui.binding.RootViewBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.obdavo.courier_app.R

@RunWith(RobolectricTestRunner::class)
class BindingScreenTest {

    class RootScreen : BindingScreen<RootViewBinding>(R.layout.fragment_splash) {
        override fun createBinding(view: View) = RootViewBinding(view)
    }

    @Test
    fun bindingLivesFromViewCreationToViewDestruction() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_ObdavoCourier)
        val activity = controller.setup().get()
        val screen = RootScreen().apply { windowDecorControllerDelegate = DefaultWindowDecorController() }

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // commitNow already ran the transaction; idling also runs any work posted while the view
        // was created.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(screen.requireView(), screen.requireBinding.rootView)

        // No looper drain follows: commitNow tears the view down synchronously, so the binding is
        // cleared by the next line.
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        assertThrows(NullPointerException::class.java) { screen.requireBinding }
    }
}
