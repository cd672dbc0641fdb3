/*
 * Resets a PulsingButtonDrawable when its scale animator is cancelled. Scale returns to 1 and the
 * offset is recomputed for it, then the drawable redraws and drops its animator reference; other
 * events are ignored.
 */
package app.courier.ui.home.pulse

import android.animation.Animator

internal class AnimationCancelResetListener(
    private val drawable: PulsingButtonDrawable
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        drawable.scale = 1f
        drawable.updateOffset()
        drawable.invalidateSelf()
        drawable.animator = null
    }

    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
}
