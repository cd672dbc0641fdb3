/*
 * Dialog button handler that closes the dialog first, then runs the optional listener carried by
 * the ShowOkDialog event.
 */
package app.courier.ui.dialogs.neworder.args

import android.content.DialogInterface
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel

class DismissClickListener(
    private val state: NewOrderViewModel.NewOrderEvent.ShowOkDialog
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        state.listener?.invoke()
    }
}
