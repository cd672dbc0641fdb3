/*
 * Click handler that asks the dialog fragment to close, passing the binding, unless a close is
 * already in progress.
 */
package app.ui.welvetix.args

import android.view.View
import app.ui.binding.DialogWeeklyBonusesBinding
import ua.obdavo.app.courier.ui.welvetix.WelveTixDialogFragment

class RetryClickListener(
    private val fragment: WelveTixDialogFragment,
    private val binding: DialogWeeklyBonusesBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A repeated tap during closing returns here, so closeFragment is not started twice.
        if (fragment.isClosing) return

        fragment.closeFragment(binding)
    }
}
