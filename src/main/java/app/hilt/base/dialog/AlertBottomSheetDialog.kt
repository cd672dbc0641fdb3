package app.hilt.base.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class AlertBottomSheetDialog(
    private val fragment: ListAlertDialogFragment,
    context: Context,
    theme: Int
) : BottomSheetDialog(context, theme) {

    // Back only closes the dialog when it is cancelable
    override fun onBackPressed() {
        // Reads the lateinit args on every back press, so onCreate must have set them.
        if (fragment.args.cancelable) {
            super.onBackPressed()
        }
    }
}
