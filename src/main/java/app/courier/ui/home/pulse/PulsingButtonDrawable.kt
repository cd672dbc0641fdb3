/*
 * Draws a button with a scale pulse over two growing, fading white circles, and starts or stops
 * that animation from the drawable state. onBoundsChange fixes the center, the largest circle
 * radius, the button square and a square clip area before drawing. draw clips that square out,
 * paints both Ripple circles, then paints the button moved by offset and scaled by scale. Ripple
 * animators invalidate on each frame; the scale animator writes scale, and two reset listeners
 * return it to 1. onStateChange, start and stop share the running flag, which blocks a second
 * start.
 */
package app.courier.ui.home.pulse

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.util.StateSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave
import kotlin.math.sqrt
import m.a.a.a.v0.m.n1.c
import ua.obdavo.app.courier.ui.home.OnlineOfflineButton
import ua.obdavo.courier_app.R

internal class PulsingButtonDrawable(
    private val context: Context,
    @DrawableRes buttonRes: Int
) : Drawable(), Animatable, Drawable.Callback {
    /**
     * One circle layer: alpha here is animation progress from 0 to 1, not paint alpha, and it
     * drives both the radius in drawRipple and the fading paint. invalidationScope runs on every
     * frame so the owner redraws.
     */
    class Ripple(
        context: Context,
        private val invalidationScope: () -> Unit
    ) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.white)
        }
        var alpha = 0f
        private var animator: Animator? = null

        /**
         * Progress maps inversely to an opacity of at most 30%: 0 gives paint alpha 76, 0.3 gives
         * 53, 0.7 gives 22 and 1 gives 0, so a circle fades out as it grows.
         */
        fun applyAlpha(alpha: Float) {
            this.alpha = alpha
            paint.alpha = ((1 - alpha) * 0.3f * 255).toInt()
        }

        fun cancelAnimator() {
            animator?.cancel()
            animator = null
        }

        /**
         * Restarts from progress 0, cancelling any running animator first so one Ripple never
         * drives two. Each decelerating cycle lasts 4 s and repeats until cancelled; delayStart
         * holds the first cycle back 2 s, half a cycle, so two Ripples started together stay
         * staggered.
         */
        fun startRipple(delayStart: Boolean) {
            cancelAnimator()
            applyAlpha(0f)

            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = DecelerateInterpolator()
                duration = 4000L

                if (delayStart) {
                    startDelay = 2000L
                }

                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE

                addUpdateListener {
                    val alpha = it.animatedValue as Float
                    applyAlpha(alpha)
                    invalidationScope()
                }

                // These two listeners clear the stored animator on end or cancel, so
                // cancelAnimator and a later startRipple never act on a finished animator.
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator) = Unit
                        override fun onAnimationEnd(animation: Animator) {
                            this@Ripple.animator = null
                        }

                        override fun onAnimationRepeat(animation: Animator) = Unit
                        override fun onAnimationStart(animation: Animator) = Unit
                    }
                )

                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator) {
                            this@Ripple.animator = null
                        }

                        override fun onAnimationEnd(animation: Animator) = Unit
                        override fun onAnimationRepeat(animation: Animator) = Unit
                        override fun onAnimationStart(animation: Animator) = Unit
                    }
                )

                start()
            }.also { this@Ripple.animator = it }
        }
    }

    // Dips slightly below the start, rises to the end value, then falls back
    class PositionInterpolator : Interpolator {
        /**
         * Worked values: input 0 gives 0, 0.1 gives -0.1, 0.4 gives 1.0 and 1 gives 0 again. With
         * the 1 to 1.04 animator in start, a 2 s cycle scales to 0.996 at 0.2 s, 1.04 at 0.8 s and
         * back to 1 at the end, matching the next cycle's start.
         */
        override fun getInterpolation(input: Float): Float {
            return when {
                input >= 0f && input < 0.1f -> input * -0.1f / 0.1f
                input >= 0.1f && input < 0.4f -> (input - 0.1f) * 1.1f / 0.3f + -0.1f
                else -> 1f - (input - 0.4f) / 0.6f
            }
        }
    }

    private var buttonDrawable: Drawable =
        AppCompatResources.getDrawable(context, buttonRes)!!
    /**
     * Scale pulse animator, set by start and cleared by the reset listeners, so stop cancels only
     * a live one.
     */
    var animator: Animator? = null

    /**
     * Side of the square the button is drawn in before scaling; onBoundsChange also sizes the clip
     * square from it.
     */
    private val size = c.x0(120)
    private val offset = PointF()
    var scale: Float = 1f
    private val bounds = Rect()
    private val clipRect = Rect()
    private val boundsBuffer = Rect()
    private val center = PointF()

    /**
     * Initialised from the state at construction and false only in the banned state, where draw
     * skips both the clip and the button.
     */
    private var clipEnabled: Boolean =
        !StateSet.stateSetMatches(OnlineOfflineButton.BANNED_STATE_SET, state)
    var animationEnabled = true

    private var maxRadius = 0f
    private var running = false

    private val settingsHelper = ContentResolverHolder(context.contentResolver)

    /**
     * The two layers share the same invalidation. Their rest progresses of 0.3 and 0.7, set in
     * init and again in stop, show two still rings of different size and opacity.
     */
    private val ripples =
        arrayOf(
            Ripple(context) { invalidateSelf() },
            Ripple(context) { invalidateSelf() }
        )

    init {
        buttonDrawable.callback = this

        ripples[0].applyAlpha(0.3f)
        ripples[1].applyAlpha(0.7f)
    }

    private fun drawRipple(ripple: Ripple, canvas: Canvas) {
        // Radius runs from 60% of maxRadius at progress 0 to all of it at 1; with maxRadius 100,
        // progress 0.5 gives 80.
        val radius = maxRadius * (0.6f + ripple.alpha * 0.4f)
        canvas.drawCircle(center.x, center.y, radius, ripple.paint)
    }

    override fun draw(canvas: Canvas) {
        canvas.withSave {
            // Cuts the square behind the button out of the ripple drawing so circles show only
            // around it; clipOutRect exists only from API 26, and older versions get the same
            // effect with DIFFERENCE clipping.
            if (clipEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    clipOutRect(clipRect)
                } else {
                    clipRect(clipRect, Region.Op.DIFFERENCE)
                }
            }

            // Paints the layer with higher progress, the larger and fainter circle, first, so the
            // smaller and more opaque one lands on top.
            if (ripples[0].alpha > ripples[1].alpha) {
                drawRipple(ripples[0], canvas)
                drawRipple(ripples[1], canvas)
            } else {
                drawRipple(ripples[1], canvas)
                drawRipple(ripples[0], canvas)
            }
        }

        // Drawn outside the ripple save, so the button itself is not clipped; it is skipped
        // entirely in the banned state.
        if (clipEnabled) {
            canvas.withSave {
                translate(offset.x, offset.y)
                scale(scale, scale)
                buttonDrawable.draw(canvas)
            }
        }
    }

    override fun getHotspotBounds(outRect: Rect) = buttonDrawable.getHotspotBounds(outRect)

    override fun getIntrinsicHeight() = c.x0(200)

    override fun getIntrinsicWidth() = c.x0(200)

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * This method and the two scheduling ones forward the child button's redraw and timing
     * requests to this drawable's own callback, so animated button states reach the host view.
     */
    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun isRunning() = running

    override fun isStateful() = buttonDrawable.isStateful

    override fun jumpToCurrentState() {
        super.jumpToCurrentState()
        buttonDrawable.jumpToCurrentState()
    }

    /**
     * Mutates the wrapper and swaps in a mutated button, so state changes do not leak to other
     * drawables loaded from the same resource.
     */
    override fun mutate() =
        super
            .mutate()
            .apply { buttonDrawable = buttonDrawable.mutate() }

    override fun onBoundsChange(bounds: Rect) {
        this.bounds.set(bounds)
        center.set(this.bounds.exactCenterX(), this.bounds.exactCenterY())
        maxRadius = this.bounds.width() / 2f

        boundsBuffer.set(0, 0, size, size)
        buttonDrawable.bounds = boundsBuffer
        updateOffset()

        // Half the diagonal of the button square minus a c.x0(4) margin; a 100 px square gives 70
        // before the margin. The clip square uses this as its side, centered on the bounds. Right
        // and bottom add radius to left and top, so an odd side keeps its full width despite
        // integer halving.
        val radius =
            (boundsBuffer.width() * sqrt(2.0F) / 2).toInt() - c.x0(4)

        clipRect.set(
            bounds.centerX() - radius / 2,
            bounds.centerY() - radius / 2,
            bounds.centerX() - radius / 2 + radius,
            bounds.centerY() - radius / 2 + radius
        )
    }

    // Pulses only while the state matches neither the online nor the banned state set;
    // in either of those states the pulsing stops
    override fun onStateChange(state: IntArray): Boolean {
        val isOnline = StateSet.stateSetMatches(OnlineOfflineButton.ONLINE_STATE_SET, state)
        val isBanned = StateSet.stateSetMatches(OnlineOfflineButton.BANNED_STATE_SET, state)

        clipEnabled =
            when {
                isBanned -> false
                isOnline -> true
                else -> true
            }

        if (isOnline || isBanned) {
            if (running) {
                stop()
            }
        } else {
            if (!running) {
                start()
            }
        }

        var wasHandled = false

        // The result is true only when the button's own state changed; start, stop and invalidate
        // on the wrapper do not count toward it.
        if (state != null) {
            wasHandled = buttonDrawable.setState(state) || wasHandled
        }

        invalidateSelf()

        return wasHandled
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, whenInMillis: Long) {
        scheduleSelf(what, whenInMillis)
    }

    override fun setAlpha(alpha: Int) = buttonDrawable.setAlpha(alpha)

    override fun setColorFilter(colorFilter: ColorFilter?) =
        buttonDrawable.setColorFilter(colorFilter)

    override fun setHotspot(x: Float, y: Float) = buttonDrawable.setHotspot(x, y)

    override fun setHotspotBounds(left: Int, top: Int, right: Int, bottom: Int) {
        buttonDrawable.setHotspotBounds(left, top, right, bottom)
    }

    override fun start() {
        val isOnline = StateSet.stateSetMatches(OnlineOfflineButton.ONLINE_STATE_SET, state)
        val isBanned = StateSet.stateSetMatches(OnlineOfflineButton.BANNED_STATE_SET, state)

        // Reads the system animator duration scale, defaulting to 1; a value of 0, meaning
        // animations are off, keeps the drawable static.
        val animationsDuration =
            Settings.Global.getFloat(
                settingsHelper.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f
            )

        // The running check stops a repeated start from stacking animators.
        if (isOnline || isBanned || animationsDuration == 0f || running) {
            return
        }

        running = true

        ripples[0].startRipple(false)
        ripples[1].startRipple(true)

        // Ripples still run when animationEnabled is false; only the scale pulse is skipped.
        if (!animationEnabled) {
            return
        }

        // Scales between 1 and 1.04 following PositionInterpolator and loops every 2 s. This
        // listener does not invalidate, so draw picks up scale on the redraws the ripples trigger.
        ValueAnimator.ofFloat(1f, 1.04f).apply {
            interpolator = PositionInterpolator()
            duration = 2000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation -> scale = animation.animatedValue as Float }
            addListener(AnimationEndResetListener(this@PulsingButtonDrawable))
            addListener(AnimationCancelResetListener(this@PulsingButtonDrawable))
            start()
        }.also { animator = it }
    }

    override fun stop() {
        if (!running) {
            return
        }

        running = false
        // Cancelling fires AnimationCancelResetListener, which puts scale back to 1, recenters the
        // button and clears animator.
        animator?.cancel()

        ripples[0].cancelAnimator()
        ripples[1].cancelAnimator()

        ripples[0].applyAlpha(0.3f)
        ripples[1].applyAlpha(0.7f)

        invalidateSelf()
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }

    /**
     * Top-left corner that centers the scaled button square on center: center (100, 100), size 120
     * and scale 1 give (40, 40).
     */
    fun updateOffset() {
        offset.set(
            center.x - size * scale / 2f,
            center.y - size * scale / 2f
        )
    }
}
