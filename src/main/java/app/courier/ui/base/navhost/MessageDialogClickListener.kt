/*
 * Click listener for single-button message dialogs that closes the dialog and then runs the
 * event's optional action.
 */
package app.courier.ui.base.navhost

import android.content.DialogInterface
import ua.obdavo.app.courier.ui.home.HomeViewModel

class MessageDialogClickListener(
    private val event: HomeViewModel.HomeEvent.ShowDialog
): DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        dialogInterface?.dismiss()
        event.action?.invoke()
    }

}
