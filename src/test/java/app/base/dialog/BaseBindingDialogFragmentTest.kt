/*
 * Checks under Robolectric that a BaseBindingDialogFragment's binding exists only while its view
 * does. After show and a looper drain, the binding's root is the fragment's view. After dismiss
 * and another drain, reading the binding throws NullPointerException. RootDialog wraps the splash
 * layout's root in a RootViewBinding.
 */
package app.base.dialog

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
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
class BaseBindingDialogFragmentTest {

    class RootDialog : BaseBindingDialogFragment<RootViewBinding>(R.layout.fragment_splash) {
        override fun createBinding(v: View) = RootViewBinding(v)
    }

    @Test
    fun bindingLivesFromViewCreationToViewDestruction() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so the activity is created under the app theme rather
        // than the default one.
        controller.get().setTheme(R.style.Theme_ObdavoCourier)
        val activity = controller.setup().get()
        val dialog = RootDialog()

        dialog.show(activity.supportFragmentManager, "dialog")
        // show commits its fragment transaction asynchronously; idling the main looper runs it so
        // the view and binding exist before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(dialog.requireView(), dialog.getBinding().rootView)

        dialog.dismiss()
        // Dismissal is also posted, so the looper must be drained again before the binding is
        // gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertThrows(NullPointerException::class.java) { dialog.getBinding() }
    }
}
