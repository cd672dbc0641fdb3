/*
 * A single shared click listener that dismisses the dialog whichever button was pressed.
 */
package app.courier.detail.coroutines

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
