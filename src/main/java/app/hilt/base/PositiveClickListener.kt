/*
 * On a click, closes the given alert through dismissWithResult with POSITIVE, which triggers
 * positiveBtnClickListener.
 */
package app.hilt.base

import android.view.View

class PositiveClickListener(
    private val parent: BottomAlertDialogFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        BottomAlertDialogFragment.dismissWithResult(parent, BottomAlertDialogFragment.AlertAction.POSITIVE)
    }
}
