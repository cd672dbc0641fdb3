/*
 * Clears the owning fragment's animator reference when an animation ends; Android also calls
 * onAnimationEnd after a cancel, so a cancelled animation is cleared too.
 */
package app.courier.di.base

import android.animation.Animator

class AnimationEndListener(
    val owner: MapFragment,
    goingUp: Boolean
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        owner.animator = null
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
