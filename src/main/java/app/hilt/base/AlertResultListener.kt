/*
 * Turns a posted alert result back into an AlertAction and runs the matching callback from its
 * params, ignoring other request keys and missing or empty actions.
 */
package app.hilt.base

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class AlertResultListener(
    private val params: BottomAlertDialogParams
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != "KEY_REQUEST_ALERT_DIALOG") {
            return
        }
        val action = result.getString("KEY_RESULT_USER_ACTION")
        if (action.isNullOrEmpty()) {
            return
        }
        // valueOf throws for a name outside POSITIVE, NEGATIVE and CANCEL; a null callback makes
        // its branch do nothing.
        when (BottomAlertDialogFragment.AlertAction.valueOf(action)) {
            BottomAlertDialogFragment.AlertAction.POSITIVE -> params.positiveBtnClickListener?.invoke()
            BottomAlertDialogFragment.AlertAction.NEGATIVE -> params.negativeBtnClickListener?.invoke()
            BottomAlertDialogFragment.AlertAction.CANCEL -> {
                params.onCancelledListener?.invoke()
            }
        }
    }
}
