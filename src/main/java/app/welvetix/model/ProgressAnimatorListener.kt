/*
 * Per-frame animator listener that splits one animated float into the current stage's fractional
 * progress and a whole completed-stage count, pushing both into the view.
 */
package app.welvetix.model

import android.animation.ValueAnimator
import ua.obdavo.app.courier.ui.welvetix.view.WelveTixView

class ProgressAnimatorListener(
    val view: WelveTixView,
    bonusCount: Float,
    currentStageProgress: Float,
    val stageCount: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        with(view) {
            // The cast needs a float-valued animator; any other value type throws
            // ClassCastException.
            val animatedValue = animation.animatedValue as Float
            WelveTixView.updateCurrentStageProgress(view, animatedValue % 1F)
            // Example: value 2.4 with stageCount 3 gives progress 0.4 and completed 2.4 % 4 = 2.4,
            // truncated to 2.
            WelveTixView.updateCompleted(view, (animatedValue % (stageCount + 1)).toInt())
        }
    }
}
