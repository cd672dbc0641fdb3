/*
 * Click listener that dismisses its FinishedOrderDialog; it is set on the dialog's Done button.
 */
package app.courier.ui.dialogs.order

import android.view.View

internal class FinishedDialogClickListener(val dialog: FinishedOrderDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
