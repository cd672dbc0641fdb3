/*
 * Insetter configuration chosen by index: 0 adds top padding for status bar and tappable element
 * insets, and 1 adds bottom padding for navigation bar and mandatory gesture insets.
 */
package app.ui.common

import dev.chrisbanes.insetter.InsetterDsl

class WindowStyleLambda(val index: Int) : (InsetterDsl) -> Unit {
    override fun invoke(toolBar: InsetterDsl) {
        // Any other index configures nothing.
        when (index) {
            1 -> {
                toolBar.type(navigationBars = true, mandatorySystemGestures = true, f = NavBarStyler)
            }
            0 ->
                toolBar.type(statusBars = true, tappableElement = true, f = StatusBarStyler)
        }
    }

    companion object {
        /**
         * Shared instances that BaseFragment.applyInsetStyles pairs with the toolbar and the root
         * view.
         */
        val toolbarStyle = WindowStyleLambda(0)
        val viewStyle = WindowStyleLambda(1)
    }
}
