/*
 * Draws a stage track as an arc of a circle whose center lies outside the view, with one planet
 * circle per bonus and a label child laid out beside each planet. Assigning data runs applyData,
 * which sets the stage count, then either animates or directly sets the completed count and the
 * current-stage progress, and re-inflates one label per bonus. Changing the stage count resizes
 * planetCenters and reruns onSizeChanged, which derives every angle and planet center into the
 * shared drawing object. onDraw reads those angles to draw arc segments, planets and the progress
 * icon, and onLayout reads planetCenters to place labels, so the geometry must exist before either
 * runs.
 */
package ua.obdavo.app.courier.ui.welvetix.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.graphics.toColorInt
import androidx.core.graphics.withSave
import timber.log.Timber
import app.notifications.inflateView
import app.notifications.invalidatingDelegate
import app.welvetix.model.AnimationEndListener
import app.welvetix.model.BonusStageStatus
import app.welvetix.model.ProgressAnimatorListener
import app.welvetix.model.StageClickListener
import app.welvetix.model.WelveTixViewData
import ua.obdavo.app.courier.utils.dpToPx
import ua.obdavo.app.courier.utils.resolveColorAttr
import ua.obdavo.courier_app.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.properties.Delegates

class WelveTixView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : FrameLayout(context, attrs, 0) {
        // An observable fires on every assignment, even of an equal value, so reassigning data
        // rebuilds the labels and restarts the animation.
        private val dataDelegate =
            Delegates.observable<WelveTixViewData?>(null) { _, _, _ ->
                applyData(this)
            }
        private val stagesDelegate =
            Delegates.observable(0) { _, _, newStages ->
                // One center point per stage, recalculated for the current size
                drawing.planetCenters.clear()
                repeat(newStages) { drawing.planetCenters.add(Point()) }
                // The view size has not changed, so onSizeChanged is called with the current width
                // and height only to recompute angles and fill the new centers. Without this call
                // the list would hold zeroed points.
                onSizeChanged(width, height, width, height)
                invalidate()
            }

        private val completedDelegate = invalidatingDelegate(0)
        private val currentStageProgressDelegate = invalidatingDelegate(0f)
        private val planetRadiusDelegate = invalidatingDelegate(DEFAULT_PLANET_RADIUS, requestLayout = true)
        // This is the fraction of one inter-planet step left before the first planet and after the
        // last one; see onSizeChanged.
        private val firstPlanetAngleCoefDelegate = invalidatingDelegate(0.644f, requestLayout = true)
        // This is the depth of the visible cap as a fraction of the radius. 0.6162 gives an arc of
        // about 135 degrees.
        private val galaxyOffsetDelegate = invalidatingDelegate(0.6162f, requestLayout = true)
        private val iconDrawableDelegate = invalidatingDelegate<Drawable?>(null)

        var data by dataDelegate
        private var stages by stagesDelegate
        private var completed by completedDelegate
        private var currentStageProgress by currentStageProgressDelegate

        var planetRadius by planetRadiusDelegate
        var colorProgressHighlighted: Int
            get() = progressHighlightPaint.color
            set(value) {
                // The value is compared first, so assigning the same color does not trigger a
                // redraw.
                if (progressHighlightPaint.color != value) {
                    progressHighlightPaint.color = value
                    invalidate()
                }
            }
        var colorProgressNormal: Int
            get() = progressPaint.color
            set(value) {
                if (progressPaint.color != value) {
                    progressPaint.color = value
                    invalidate()
                }
            }
        var progressStrokeWidth: Float
            get() = progressPaint.strokeWidth
            set(value) {
                // Both paints share one width so highlighted and plain segments line up. Label
                // positions in onLayout also depend on the stroke width.
                if (progressPaint.strokeWidth != value) {
                    progressPaint.strokeWidth = value
                    progressHighlightPaint.strokeWidth = value
                    requestLayout()
                }
            }
        var firstPlanetAngleCoef by firstPlanetAngleCoefDelegate
        var galaxyOffset by galaxyOffsetDelegate
        var iconDrawable by iconDrawableDelegate

        private val progressPaint =
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = DEFAULT_STROKE_WIDTH
                color = "#3A3A3C".toColorInt()
            }
        // The copy takes the normal paint's flags, style and stroke, then overrides only the
        // color.
        private val progressHighlightPaint =
            Paint(progressPaint).apply {
                color = "#FC531F".toColorInt()
            }

        // Geometry is built on a square of side max(width, height), so cx and cy are both half of
        // that.
        private val size get() = max(width, height).toFloat()
        private val cx get() = size / 2
        private val cy get() = size / 2

        // The animator is kept so the next applyData can cancel a running animation before
        // starting another.
        internal var animator: ValueAnimator? = null

        internal val drawing = Drawing()

        // This init block must stay below the paint declarations, because the color and stroke
        // properties read and write those paints.
        init {
            setWillNotDraw(false)

            // Default values
            colorProgressNormal =
                try {
                    // If resolveColorAttr throws, the failure is logged and the hard-coded paint
                    // color stays in place.
                    resolveColorAttr(R.attr.colorPrimaryDark)
                } catch (e: IllegalArgumentException) {
                    Timber.w(e)
                    null
                } ?: colorProgressNormal
            colorProgressHighlighted =
                try {
                    resolveColorAttr(R.attr.colorPrimary)
                } catch (e: IllegalArgumentException) {
                    Timber.w(e)
                    null
                } ?: colorProgressHighlighted

            // Customization
            context.obtainStyledAttributes(attrs, R.styleable.WelveTixView).apply {
                colorProgressHighlighted =
                    getColor(
                        0,
                        colorProgressHighlighted,
                    )
                colorProgressNormal =
                    getColor(
                        1,
                        colorProgressNormal,
                    )
                planetRadius =
                    getDimension(
                        5,
                        planetRadius,
                    )
                progressStrokeWidth =
                    getDimension(
                        6,
                        progressStrokeWidth,
                    )
                iconDrawable =
                    getDrawable(
                        4,
                    )
                firstPlanetAngleCoef =
                    getFloat(
                        2,
                        firstPlanetAngleCoef,
                    )
                galaxyOffset =
                    getFloat(
                        3,
                        galaxyOffset,
                    )
                recycle()
            }
        }

        private fun drawArcSegment(
            canvas: Canvas,
            startAngle: Float,
            sweepAngle: Float,
            paint: Paint,
        ) {
            canvas.drawArc(drawing.oval, startAngle, sweepAngle, false, paint)
        }

        private fun drawStageArc(
            canvas: Canvas,
            startAngle: Float,
            sweepAngle: Float,
            stageIndex: Int,
        ) {
            // Segment k is highlighted below completed, plain above it, and split when equal. For
            // example, a sweep of -30 with progress 0.25 draws -7.5 degrees highlighted, then
            // -22.5 degrees plain.
            if (stageIndex == completed) {
                val completedPortion = sweepAngle * currentStageProgress
                drawArcSegment(canvas, startAngle, completedPortion, progressHighlightPaint)
                drawArcSegment(canvas, startAngle + completedPortion, sweepAngle - completedPortion, progressPaint)
            } else {
                drawArcSegment(canvas, startAngle, sweepAngle, if (stageIndex < completed) progressHighlightPaint else progressPaint)
            }
        }

        private fun drawPlanet(
            canvas: Canvas,
            stage: Int,
        ) {
            val paint = if (stage < completed) progressHighlightPaint else progressPaint
            // Each planet is drawn at the oval's zero-degree point; the caller rotates the canvas
            // so that point lands on the planet's position.
            canvas.drawCircle(
                size - progressPaint.strokeWidth / 2f,
                cy,
                planetRadius,
                paint,
            )
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            if (stages <= 0) return

            // Draw background arcs
            canvas.withSave {
                // Rotating 90 degrees about the center and then shifting by size minus h moves the
                // circle so only a cap h deep falls inside the view. This matches the centers
                // computed in onSizeChanged.
                rotate(90f, cx, cy)
                translate(0f, size - drawing.h)

                // Negative sweeps run counter-clockwise. The leading segment starts at startDeg
                // and stops half a planet short of the first planet.
                drawStageArc(canvas, -drawing.startDeg, -drawing.firstPlanetDeg + drawing.planetSizeDeg / 2, 0)

                // Rotations accumulate, so from here each planet is drawn at angle zero and each
                // following segment starts half a planet past the previous planet.
                rotate(-drawing.startDeg - drawing.firstPlanetDeg, cx, cy)
                drawPlanet(canvas, 0)

                repeat(stages - 1) { index ->
                    val i = index + 1

                    // Each segment between planets spans one step minus a full planet width,
                    // leaving half a planet of gap on each side.
                    drawStageArc(canvas, -drawing.planetSizeDeg / 2, -drawing.planetStepDeg + drawing.planetSizeDeg, i)

                    rotate(-drawing.planetStepDeg, cx, cy)
                    drawPlanet(canvas, i)
                }

                // The trailing segment uses index stages, so when completed equals stages it is
                // filled according to currentStageProgress.
                drawStageArc(canvas, -drawing.planetSizeDeg / 2, -drawing.firstPlanetDeg + drawing.planetSizeDeg / 2, stages)
            }

            // The icon is skipped when no progress has been made at all.
            if (currentStageProgress <= 0 && completed <= 0) return

            // Draw progress icon
            iconDrawable?.let { drawable ->
                canvas.withSave {
                    rotate(90f, cx, cy)
                    translate(0f, size - drawing.h)

                    // Before the first planet, the icon follows the leading segment and is held at
                    // least 5 degrees past its start. For example, with startDeg 22.6,
                    // firstPlanetDeg 20.3, step 31.5, completed 2 and progress 0.5, the angle is
                    // 22.6 + 20.3 + 31.5 + 15.75 ≈ 90.1 degrees, halfway between the second and
                    // third planets.
                    val progressAngle =
                        if (completed <= 0) {
                            (drawing.startDeg + drawing.firstPlanetDeg * currentStageProgress)
                                .coerceAtLeast(drawing.startDeg + 5f)
                        } else {
                            drawing.startDeg + drawing.firstPlanetDeg + (completed - 1) * drawing.planetStepDeg +
                                1 * drawing.planetStepDeg * currentStageProgress
                        }

                    rotate(-progressAngle, cx, cy)
                    // This centers the drawable on the arc line at angle zero, both across the
                    // stroke and along cy.
                    val left = (size - drawable.intrinsicWidth / 2 - progressPaint.strokeWidth / 2f).toInt()
                    val top = (size / 2 - drawable.intrinsicHeight / 2).toInt()
                    drawable.setBounds(left, top, left + drawable.intrinsicWidth, top + drawable.intrinsicHeight)
                    drawable.draw(canvas)
                }
            }
        }

        override fun onLayout(
            changed: Boolean,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
        ) {
            var childIndex = 0

            repeat(childCount) {
                // Child k is placed at planetCenters[k]. Once children outnumber the centers,
                // onLayout returns, and the extra children are not laid out.
                if (childIndex >= drawing.planetCenters.size) return

                val p = drawing.planetCenters[childIndex]
                val child = getChildAt(childIndex)

                (child.layoutParams as LayoutParams).let { lp ->
                    val leftPosition = (p.x + planetRadius + progressPaint.strokeWidth / 2).toInt() + lp.leftMargin
                    val topPosition = p.y - child.measuredHeight / 2 + lp.topMargin
                    child.layout(
                        leftPosition,
                        topPosition,
                        leftPosition + child.measuredWidth,
                        topPosition + child.measuredHeight,
                    )
                }

                childIndex++
            }
        }

        override fun onSizeChanged(
            w: Int,
            h: Int,
            oldw: Int,
            oldh: Int,
        ) {
            super.onSizeChanged(w, h, oldw, oldh)
            // With no stages, the previous geometry is left untouched; onDraw also returns early
            // in that case.
            if (stages <= 0) return

            val radius = (size - progressPaint.strokeWidth) / 2f
            val galaxyHeight = radius * galaxyOffset
            val arcHeight = radius - galaxyHeight

            // A chord at distance arcHeight from the center subtends 2·acos(arcHeight/radius).
            // With galaxyOffset 0.6162 that is 2·acos(0.3838) ≈ 134.9 degrees, leaving extrasAngle
            // ≈ 22.6 degrees on each side of the half circle.
            val fullAngle = 2.0 * acos(arcHeight / radius)
            val extrasAngle = (PI - fullAngle) / 2

            // The arc is split into stages − 1 full steps plus firstPlanetAngleCoef of a step at
            // each end. With 4 stages and a coefficient of 0.644, 134.9 / 4.288 ≈ 31.5 degrees per
            // step, and ≈ 20.3 degrees to the first planet.
            val planetsAngleStepRad = fullAngle / (stages - 1f + 2 * firstPlanetAngleCoef)
            val firstPlanetAngleRad = firstPlanetAngleCoef * planetsAngleStepRad

            val startingAngle = Math.toDegrees(extrasAngle).toFloat()
            val firstPlanetAngle = Math.toDegrees(firstPlanetAngleRad).toFloat()
            val planetsAngleStep = Math.toDegrees(planetsAngleStepRad).toFloat()
            // This is the angle covered by one planet's diameter, used to cut gaps in the arc.
            // planetRadius must not exceed radius for asin to be defined.
            val planetSize = Math.toDegrees(2.0 * asin(planetRadius / radius)).toFloat()

            drawing.apply {
                this.h = galaxyHeight
                startDeg = startingAngle
                firstPlanetDeg = firstPlanetAngle
                planetSizeDeg = planetSize
                planetStepDeg = planetsAngleStep
                angle = Math.toDegrees(fullAngle).toFloat()
                oval.set(0f, 0f, size, size)
                // The inset by half the stroke keeps the stroked arc inside the size square.
                oval.inset(progressPaint.strokeWidth / 2, progressPaint.strokeWidth / 2)

                val startAngle = extrasAngle + firstPlanetAngleRad + PI

                // Entry it uses step index stages − 1 − it, so list order runs opposite to the
                // step order in this formula. The x shift by −arcHeight and half the stroke puts
                // the circle's center left of the view, so only the cap reaches in.
                repeat(stages) {
                    val i = stages - 1 - it
                    val angle = -startAngle - planetsAngleStepRad * i

                    planetCenters[it].set(
                        (sin(angle) * radius - arcHeight - progressPaint.strokeWidth / 2).toInt(),
                        (cos(angle) * radius + size / 2).toInt(),
                    )
                }
            }
        }

        companion object {
            private val DEFAULT_PLANET_RADIUS = 10f.dpToPx()
            private val DEFAULT_STROKE_WIDTH = 2f.dpToPx()

            @JvmStatic
            fun applyData(view: WelveTixView) {
                val completedStages = view.data?.completedStages ?: 0
                val completedProgress = view.data?.currentStageProgress ?: 0f

                // Assigning stages rebuilds planetCenters and the geometry through stagesDelegate
                // before any progress value is set.
                view.stages = view.data?.bonuses?.count() ?: 0

                // Progress is animated only while not all stages are completed
                if (completedStages >= view.stages) {
                    // When every stage is done, or there are none, the values are set directly
                    // with no animation.
                    view.animator?.cancel()
                    view.currentStageProgress = completedProgress
                    view.completed = completedStages
                } else {
                    view.animator?.cancel()

                    val startValue = 0f
                    // Progress is animated as one float combining completed stages and the
                    // fraction, always starting from 0. For example, 2 stages and 0.5 give 2.5.
                    val endValue = completedStages + completedProgress
                    view.animator =
                        ValueAnimator.ofFloat(startValue, endValue).apply {
                            // Duration scales with the share of stages covered, for example 2500 ×
                            // 2.5 / 4 ≈ 1562 ms.
                            duration = if (view.stages > 0) (2500f * abs(endValue - startValue) / view.stages).toLong() else 0
                            interpolator = DecelerateInterpolator()
                            addUpdateListener(ProgressAnimatorListener(view, startValue, endValue, completedStages))
                            addListener(AnimationEndListener(view, startValue, endValue, completedStages))
                            start()
                        }
                }

                // Labels are rebuilt on every call. Child k pairs with planetCenters[k] in
                // onLayout.
                view.removeAllViews()
                // Each bonus gets its status by comparing its index with completedStages: before
                // is FINISHED, equal is CURRENT, after is SUBSEQUENT. The inflated label's root
                // must implement StageClickListener, or the cast throws ClassCastException.
                view.data?.bonuses?.forEachIndexed { index, bonus ->
                    when {
                        index < completedStages -> BonusStageStatus.FINISHED
                        index > completedStages -> BonusStageStatus.SUBSEQUENT
                        else -> BonusStageStatus.CURRENT
                    }.let { stageType ->
                        view.inflateView(R.layout.item_weekly_bonus_label, false).apply {
                            (this as StageClickListener).onStageClick(bonus, stageType)
                            view.addView(this)
                        }
                    }
                }
                // The new children still need measuring and placing at the planet centers.
                view.requestLayout()
            }

            /**
             * This and updateCurrentStageProgress let code outside the class write the private
             * progress fields; each write goes through that field's invalidating delegate.
             */
            @JvmStatic
            fun updateCompleted(
                view: WelveTixView,
                completed: Int,
            ) {
                view.completed = completed
            }

            @JvmStatic
            fun updateCurrentStageProgress(
                view: WelveTixView,
                progress: Float,
            ) {
                view.currentStageProgress = progress
            }
        }

        // Geometry written by onSizeChanged and read by onDraw and onLayout. Angles are in
        // degrees, and h is the cap depth in pixels.
        data class Drawing(
            var h: Float = 0f,
            val planetCenters: MutableList<Point> = mutableListOf(),
            val oval: RectF = RectF(),
            var startDeg: Float = 0f,
            var firstPlanetDeg: Float = 0f,
            var planetSizeDeg: Float = 0f,
            var planetStepDeg: Float = 0f,
            var angle: Float = 0f,
        )
    }
