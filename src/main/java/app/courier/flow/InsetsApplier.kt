/*
 * Asks a view to re-apply window insets when it attaches, then unregisters itself so this happens
 * only once.
 */
package app.courier.flow

import android.view.View

class InsetsApplier : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        view.removeOnAttachStateChangeListener(this)
        view.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(view: View) {
    }

}
