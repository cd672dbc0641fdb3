/*
 * Base for full-screen dialog fragments that draw behind the system bars and colour them. Y0
 * builds an AppCompatDialog with decor fitting turned off, and c0 sets style 2 with a theme. After
 * the base A0 has delivered the binding, this A0 colours both bars through
 * windowDecorControllerDelegate and pads the view for insets. The delegate is lateinit and must be
 * set before A0, or it throws.
 */
package app.base.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import app.base.screen.decor.SystemBarColors
import app.base.screen.decor.WindowDecorController
import app.courier.ui.dialogs.order.FinishedOrderDialog
import ua.obdavo.courier_app.R
import w.g.c.w.l.h

/**
 * Диалог с возможность управлением параметрами отображения системных компонентов
 */
abstract class DecorDialogFragment<T: ViewBinding> : BaseBindingDialogFragment<T> {

    lateinit var windowDecorControllerDelegate: WindowDecorController

    /**
     * Override these to use other colours; the defaults are those of SystemBarColors().
     */
    open val statusBarColors = SystemBarColors()
    open val navBarColors = SystemBarColors()

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun A0(view: View, savedInstanceState: Bundle?) {
        super.A0(view, savedInstanceState)
        // Bars are coloured only when n0 has a window. setupEdgeToEdge runs even when it has none.
        n0?.window?.let { window ->
            windowDecorControllerDelegate.applyStatusBarColors(
                window = window,
                statusBarColors = statusBarColors,
            )
            windowDecorControllerDelegate.applyNavBarColors(
                window = window,
                navBarColors = navBarColors,
            )
        }
        setupEdgeToEdge()
    }

    override fun Y0(savedInstanceState: Bundle?): Dialog {
        @Suppress("RestrictedApi")
        return object : AppCompatDialog(I0(), X0()) {
            override fun onBackPressed() {
                // Back closes the dialog only when isNonDismissible is false.
                if (!isNonDismissible()) {
                    super.onBackPressed()
                }
            }
        }.apply {
            // With decor fitting off, the content extends under the status and navigation bars, so
            // setupEdgeToEdge has to handle the insets.
            window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false)
            }
        }
    }

    override fun c0(savedInstanceState: Bundle?) {
        super.c0(savedInstanceState)
        // 2 — стиль без рамки
        a1(2, R.style.Theme_ObdavoCourier)
    }

    override fun applyFullWidthLayout() {
        // Both sizes are -1 (MATCH_PARENT), so this dialog fills the screen instead of only its
        // width.
        n0?.window?.setLayout(-1, -1)
    }

    open fun setupEdgeToEdge() {
        // Passes the root view and ScreenConfigInitializer to h.o. It is skipped when view is
        // null.
        view?.let { h.o(it, ScreenConfigInitializer) }
    }

    /**
     * True only for FinishedOrderDialog and its subclasses. Override this to change which dialogs
     * ignore Back.
     */
    open fun isNonDismissible(): Boolean = this is FinishedOrderDialog
}
