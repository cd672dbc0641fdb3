/*
 * Copies each animation frame's value into the view's sbProgress bar, so the bar moves with the
 * animator.
 */
package app.courier.ui.home.progress

import android.animation.ValueAnimator
import ua.obdavo.app.courier.ui.home.view.RocketLinearProgressView

class ProgressAnimatorUpdateListener(
    private val progressView: RocketLinearProgressView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val binding = progressView.binding
        // The cast needs an animator with integer values; any other value type throws
        // ClassCastException here.
        binding.sbProgress.progress = (animation.animatedValue as Int)
    }
}
