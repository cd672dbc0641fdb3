/*
 * Base for dialog fragments that build an AppCompatDialog and size its window each time w0 runs.
 * b1 handles styles itself only for an AppCompatDialog; any other dialog goes to super.b1.
 */
package app.base.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.view.WindowManager.LayoutParams
import androidx.appcompat.app.AppCompatDialog
import u.m.b.l

/**
 * Диалог на всю ширину экрана
 */
abstract class BaseDialogFragment : l {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun Y0(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(w(), X0())
    }

    @SuppressLint("RestrictedApi")
    override fun b1(dialog: Dialog, style: Int) {
        if (dialog !is AppCompatDialog) {
            super.b1(dialog, style)
            return
        }
        // 1, 2 — без заголовка и без рамки, 3 — без ввода
        when (style) {
            1, 2 -> {
                dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            }
            // Window flags are added only when the dialog already has a window. Any style outside
            // 1–3 leaves an AppCompatDialog unchanged, because super.b1 is skipped for it.
            3 -> {
                dialog.window?.addFlags(LayoutParams.FLAG_NOT_FOCUSABLE or
                        LayoutParams.FLAG_NOT_TOUCHABLE)
                dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        }
    }

    open fun applyFullWidthLayout() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
        // Nothing happens while n0 or its window is null.
        n0?.window?.setLayout(-1, -2)
    }

    override fun w0() {
        super.w0()
        // Runs after super.w0, so a layout set there is replaced. Subclasses change the size by
        // overriding applyFullWidthLayout.
        applyFullWidthLayout()
    }
}
