/*
 * A progress bar shows a rocket thumb on a disabled seek bar, plus a circle that becomes selected
 * when the progress is complete. Every assignment to progress reruns setupMode, which maps Idle,
 * Intermediate and Complete onto the seek bar value, the thumb drawable and the circle's selected
 * state. Intermediate fractions animate the bar with a ValueAnimator. That animator is kept in a
 * field so that each later state can cancel it before writing its own value.
 */
package ua.obdavo.app.courier.ui.home.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import ua.obdavo.courier_app.R
import app.ui.binding.ViewRocketLinearProgressBinding
import kotlin.math.abs
import kotlin.properties.Delegates

class RocketLinearProgressView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    sealed class Progress {
        object Idle : Progress()
        object Complete : Progress()
        data class Intermediate(val progress: Float) : Progress()
    }

    val binding: ViewRocketLinearProgressBinding =
        ViewRocketLinearProgressBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Observable calls setupMode after every assignment, even when the same state is assigned
     * again.
     */
    var progress: Progress by Delegates.observable<Progress>(Progress.Intermediate(0f)) { _, _, _ ->
        binding.setupMode()
    }

    var animator: ValueAnimator? = null

    /**
     * Disabling the seek bar stops the user from dragging it. The following call applies whatever
     * state was set before inflation finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.sbProgress.run {
            isEnabled = false
        }

        binding.setupMode()
    }

    /**
     * Copying progress into a local lets the when smart-cast Intermediate and read its fraction.
     */
    internal fun ViewRocketLinearProgressBinding.setupMode() = when (val progress = progress) {
        Progress.Idle -> {
            animator?.cancel()
            sbProgress.progress = 0
            sbProgress.thumb = ColorDrawable(Color.TRANSPARENT)

            progressCircle.isSelected = false
        }
        is Progress.Intermediate -> {
            val progressValue = progress.progress
            when {
                // Values at or below 0 snap without animation to minProgress rather than 0, and
                // values at or above 1 snap to full.
                progressValue <= 0f -> {
                    animator?.cancel()
                    sbProgress.progress = minProgress
                }
                progressValue >= 1f -> {
                    animator?.cancel()
                    sbProgress.progress = sbProgress.max
                }
                else -> {
                    val finalProgress =
                        (progressValue * sbProgress.max).toInt().coerceAtLeast(minProgress)
                    // Cancelling also fires onAnimationEnd on the old animator, which writes the
                    // old target first. startValue is read after that, so the new animation starts
                    // from where the previous one was heading.
                    animator?.cancel()

                    val startValue = binding.sbProgress.progress
                    val maxValue = binding.sbProgress.max

                    animator = ValueAnimator.ofInt(startValue, finalProgress).apply {
                        interpolator = DecelerateInterpolator()
                        // A full sweep from 0 to max takes 3000 ms, scaled by the distance. For
                        // example, moving from 4 to 50 with max 100 takes 46 * 3000 / 100 = 1380
                        // ms.
                        duration = abs(finalProgress - startValue) * 3_000L / maxValue

                        addUpdateListener { animation ->
                            binding.sbProgress.progress = animation.animatedValue as Int
                        }
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                binding.sbProgress.progress = finalProgress
                            }
                        })

                        start()
                    }
                }
            }

            root.context.run {
                sbProgress.thumb =
                    getDrawable(R.drawable.ic_rocket)

                progressCircle.isSelected = false
            }
        }
        // The bar is full and the thumb is hidden, and only this state selects progressCircle.
        Progress.Complete -> {
            animator?.cancel()
            sbProgress.progress = sbProgress.max
            sbProgress.thumb = ColorDrawable(Color.TRANSPARENT)

            progressCircle.isSelected = true
        }
    }

    /**
     * Four percent of the seek bar maximum, truncated. For example, max 100 gives 4, so 0.02 * 100
     * = 2 is raised to 4.
     */
    private val minProgress: Int
        get() = (binding.sbProgress.max * 0.04f).toInt()
}
