package app.hilt.base.dialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Sends the sheet on to fully expanded whenever it stops half expanded
internal class BottomSheetStateCallback(private val dialog: AlertBottomSheetDialog) :
        BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Half expanded is never kept: the sheet always moves on to fully expanded.
        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            // Sets the state through the dialog's own behavior, the same one this callback is
            // registered on.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
