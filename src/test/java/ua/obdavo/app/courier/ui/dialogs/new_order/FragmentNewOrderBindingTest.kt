package ua.obdavo.app.courier.ui.dialogs.new_order

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.FragmentNewOrderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ua.obdavo.courier_app.R

@RunWith(RobolectricTestRunner::class)
class FragmentNewOrderBindingTest {

    @Test
    fun layoutInflatesWithEveryViewTheDialogBinds() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_ObdavoCourier)
        val activity = controller.setup().get()

        val binding = FragmentNewOrderBinding.inflate(LayoutInflater.from(activity), null, false)

        assertSame(binding.rootView, binding.a())
        assertSame(binding.btnAcceptOrder, binding.rootView.findViewById(R.id.btnAcceptOrder))
        assertEquals(activity.getString(R.string.dialog_new_order_accept), binding.btnAcceptOrder.text.toString())
        assertEquals(activity.getString(R.string.dialog_new_order_reject), binding.btnRejectOrder.text.toString())
        binding.cpiAcceptCountdown.max = 60
        binding.cpiAcceptCountdown.setProgressCompat(41, false)
        assertEquals(41, binding.cpiAcceptCountdown.progress)
    }
}
