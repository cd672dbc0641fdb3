/*
 * Sizes a dialog fragment's window to 85% of the display width with content height and a shaped
 * background. It also stops taps outside from closing the dialog, each time w0 runs.
 */
package app.base.dialog

import android.util.DisplayMetrics
import android.view.ViewGroup
import u.m.b.l
import ua.obdavo.courier_app.R

open class CustomDialogFragment : l {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun w0() {
        val context = t()
        // If t() returns null, nothing is changed, but super.w0 still runs.
        if (context != null) {
            n0?.apply {
                this.setCanceledOnTouchOutside(false)
                this.window?.let { window ->
                    DisplayMetrics().apply {
                        t()?.windowManager?.defaultDisplay?.getMetrics(this)
                    }.let { displayMetrics ->
                        window.setLayout(
                            (displayMetrics.widthPixels * 85) / 100,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        window.setBackgroundDrawable(
                            context.getDrawable(
                                R.drawable.dialog_shape_bg
                            )
                        )
                    }
                }
            }
        }
        // Runs after the window setup, whereas BaseDialogFragment sets its layout after super.w0.
        super.w0()
    }
}
