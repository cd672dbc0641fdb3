/*
 * Releases the progress view's animator once its animation ends; the start, repeat and cancel
 * callbacks do nothing.
 */
package app.courier.ui.home.progress

import android.animation.Animator
import ua.obdavo.app.courier.ui.home.view.RocketLinearProgressView

class ProgressAnimatorListener(
    private val progressView: RocketLinearProgressView
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        // A cancelled animator also reaches this callback, so cancelling clears the reference too.
        progressView.animator = null
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
