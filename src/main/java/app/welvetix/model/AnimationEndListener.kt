/*
 * Animator listener whose only action is clearing the view's animator reference when an animation
 * ends; the cancel, repeat and start callbacks do nothing.
 */
package app.welvetix.model

import android.animation.Animator
import ua.obdavo.app.courier.ui.welvetix.view.WelveTixView

class AnimationEndListener(
    private val view: WelveTixView,
    currentCompleted: Float,
    currentStageProgress: Float,
    completed: Int,
) : Animator.AnimatorListener {
    /**
     * A cancelled Android animator also gets this end callback after onAnimationCancel, so the
     * reference is cleared in both cases.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.animator = null
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) = Unit
}
