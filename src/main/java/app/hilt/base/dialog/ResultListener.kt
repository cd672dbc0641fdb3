/*
 * Turns a fragment result sent under KEY_REQUEST into a call to the matching optional callback on
 * SingleChoiceAlertDialogParams.
 */
package app.hilt.base.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.hilt.base.dialog.ListAlertDialogFragment.Companion.KEY_REQUEST
import app.hilt.base.dialog.ListAlertDialogFragment.Companion.KEY_RESULT

class ResultListener(val listener: SingleChoiceAlertDialogParams) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, fragmentResult: Bundle) {
        // Results under any other request key are ignored.
        if (requestKey != KEY_REQUEST) return
        val alertResult = fragmentResult.getParcelable<AlertResult>(KEY_RESULT)
        // Positive is matched by type, since it carries data, while Negative and Cancel are
        // matched by equality; a missing or other result, or a null callback, does nothing.
        when (alertResult) {
            is AlertResult.Positive -> listener.onPositiveButtonClickListener?.invoke(alertResult)
            AlertResult.Negative -> listener.onNegativeButtonClickListener?.invoke()
            AlertResult.Cancel -> listener.onCancelledListener?.invoke()
            else -> Unit
        }
    }
}
