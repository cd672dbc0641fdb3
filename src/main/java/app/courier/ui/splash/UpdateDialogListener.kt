package app.courier.ui.splash

import android.content.DialogInterface
import app.notifications.browse

/** The update alert's button: opens the app's store page. */
class UpdateDialogListener(private val fragment: SplashFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val context = fragment.requireContext()
        context.browse("https://play.google.com/store/apps/details?id=${context.packageName}", newTask = true)
    }
}
