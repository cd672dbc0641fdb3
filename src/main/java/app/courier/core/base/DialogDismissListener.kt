/*
 * Click listener that closes the dialog whichever button was pressed, since the which value is
 * never checked.
 */
package app.courier.core.base

import android.content.DialogInterface
import ua.obdavo.app.courier.ui.home.HomeActivityViewModel

internal class DialogDismissListener(
    private val event: HomeActivityViewModel.DialogEvent.ShowOkDialog
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
