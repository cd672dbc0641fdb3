/*
 * Click listener that dismisses the given NewManualOrderDialog on any click; the clicked view is
 * ignored.
 */
package app.courier.ui.dialogs.order

import android.view.View
import ua.obdavo.app.courier.ui.dialogs.NewManualOrderDialog

internal class NewManualOrderClickListener(val dialog: NewManualOrderDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) = dialog.dismiss()
}
