/*
 * When the error shake animation ends, asks the owning ToggleItem's callback, if set, to retry
 * that toggle's id.
 */
package app.order.details

import android.view.animation.Animation

class ToggleAnimationListener(
    private val owner: ToggleItem
) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        owner.callback?.onToggleRetry(owner.data.id)
    }
}
