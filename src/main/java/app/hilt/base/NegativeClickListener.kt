/*
 * On a click, closes the given alert through dismissWithResult with NEGATIVE, which
 * AlertResultListener maps to negativeBtnClickListener.
 */
package app.hilt.base

import android.view.View
import app.ui.binding.DialogBottomAlertBinding

class NegativeClickListener(
    negativeBtnText: CharSequence,
    private val parent: BottomAlertDialogFragment,
    binding: DialogBottomAlertBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        BottomAlertDialogFragment.dismissWithResult(parent, BottomAlertDialogFragment.AlertAction.NEGATIVE)
    }
}
