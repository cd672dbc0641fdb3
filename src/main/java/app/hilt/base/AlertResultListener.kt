package app.hilt.base

import android.os.Bundle
import u.m.b.f0_2

class AlertResultListener(
    private val params: BottomAlertDialogParams
) : f0_2 {
    override fun a(requestKey: String, result: Bundle) {
        if (requestKey != "KEY_REQUEST_ALERT_DIALOG") {
            return
        }
        val action = result.getString("KEY_RESULT_USER_ACTION")
        if (action.isNullOrEmpty()) {
            return
        }
        when (BottomAlertDialogFragment.AlertAction.valueOf(action)) {
            BottomAlertDialogFragment.AlertAction.POSITIVE -> params.positiveBtnClickListener?.invoke()
            BottomAlertDialogFragment.AlertAction.NEGATIVE -> params.negativeBtnClickListener?.invoke()
            BottomAlertDialogFragment.AlertAction.CANCEL -> {
                params.onCancelledListener?.invoke()
            }
        }
    }
}
