/*
 * A row of stroked circles shows how many of max steps are done: the first progress circles use
 * the highlighted colour and the rest use the default colour. onMeasure sizes the view from
 * circleRadius, the stroke width and the spacing. onSizeChanged, which onLayout also calls, then
 * fits a radius to the space actually granted and stores the radius and the circle centres in
 * drawing. onDraw only reads that stored state and recolours the one shared paint for each circle.
 */
package ua.obdavo.app.courier.ui.home.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.google.android.material.color.MaterialColors
import timber.log.Timber
import ua.obdavo.app.courier.delegates.invalidatingDelegate
import ua.obdavo.app.courier.utils.dp
import ua.obdavo.courier_app.R
import kotlin.math.min

class CirclesProgressView constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * One Paint draws every circle, and onDraw reassigns its colour for each one. Its strokeWidth
     * also serves as the circleThickness property, so the stroke affects both the measured size
     * and the fitted radius.
     */
    private val paint = Paint().apply {
        isAntiAlias = true
        isDither = true

        style = Paint.Style.STROKE
        strokeWidth = 2f.dp
    }

    // region Draw state

    private class DrawingState(val radius: Float, val centers: List<PointF>)

    /**
     * Holds exactly max centres as of the last layout. onDraw reads it without a check, so drawing
     * before the first size change would hit an uninitialised lateinit.
     */
    private lateinit var drawing: DrawingState

    // endregion

    // region Properties

    var circleColorDefault: Int by invalidatingDelegate(Color.BLACK)

    var circleColorHighlighted: Int by invalidatingDelegate(Color.RED)

    var circleRadius: Float by invalidatingDelegate(4f.dp, requestLayout = true)

    /**
     * The value is stored in paint rather than in a field. A layout is requested only when the
     * width really changes, because circleSize and the radius fitted in onSizeChanged both depend
     * on it.
     */
    var circleThickness: Float
        get() = paint.strokeWidth
        set(value) {
            if (paint.strokeWidth != value) {
                paint.strokeWidth = value
                requestLayout()
            }
        }

    var circleSpacing: Float by invalidatingDelegate(2f.dp, requestLayout = true)

    var progress: Int by invalidatingDelegate(0, requestLayout = true)

    var max: Int by invalidatingDelegate(0, requestLayout = true)

    // endregion

    init {
        // Each colour resolves in order: the styled attribute if it is set, else the theme colour,
        // else the property's initial black or red.
        context.obtainStyledAttributes(attrs, R.styleable.BonusesStagesProgressView, 0, 0).apply {
            // Theme colors are optional; a missing attribute falls back to the current value
            val secondaryColor: Int? = try {
                MaterialColors.getColor(this@CirclesProgressView, R.attr.colorSecondary)
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
                null
            }
            circleColorDefault = getColor(
                0,
                secondaryColor ?: circleColorDefault
            )
            val primaryColor: Int? = try {
                MaterialColors.getColor(this@CirclesProgressView, R.attr.colorPrimary)
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
                null
            }
            circleColorHighlighted = getColor(
                1,
                primaryColor ?: circleColorHighlighted
            )

            circleRadius = getDimension(2, circleRadius)
            circleThickness = getDimension(4, circleThickness)
            circleSpacing = getDimension(3, circleSpacing)
            recycle()
        }
    }

    // region Measurement

    private val desiredWidth: Float
        get() = max * (circleSize + circleSpacing) - circleSpacing + paddingStart + paddingEnd

    /**
     * Outer diameter with the stroke on both sides. With radius 4dp and stroke 2dp it is (2 + 4) *
     * 2 = 12dp. With max 3 and spacing 2dp, desiredWidth is then 3 * 14 - 2 = 40dp plus padding,
     * because no gap follows the last circle.
     */
    private val circleSize: Float
        get() = (paint.strokeWidth + circleRadius) * 2

    private val desiredHeight: Float
        get() = circleSize + paddingBottom + paddingTop

    /**
     * The radius drawn here comes from the granted space, not from circleRadius. It fits max
     * circles plus gaps across the width and is capped by half the available height.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val availableWidth = width - paddingStart - paddingEnd
        val availableHeight = (height - paddingTop - paddingBottom).toFloat()

        // Example with width 100, spacing 2, stroke 2, max 4 and height 16: widthPerItem is 102 /
        // 4 = 25.5 and maxDiameter is 21.5. The radius becomes 16 / 2 = 8, step is 18, and the
        // centres fall at x = 9, 29, 49, 69.
        val widthPerItem = (availableWidth + circleSpacing) / max
        val maxDiameter = widthPerItem - circleSpacing - paint.strokeWidth
        val radius = availableHeight.coerceAtMost(maxDiameter) / 2f

        val step = 2 * radius + paint.strokeWidth

        val points = (0 until max).map { index ->
            paint.color = if (index <= progress) circleColorHighlighted else circleColorDefault
            PointF(
                step / 2 + (step + circleSpacing) * index,
                availableHeight / 2 + paddingTop.toFloat()
            )
        }
        drawing = DrawingState(radius, points)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Recompute circle positions, since max or sizes may change without a size change
        onSizeChanged(width, height, width, height)
    }

    /**
     * Sizes are truncated to whole pixels. Any mode other than EXACTLY or AT_MOST reports the
     * desired size unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize: Int = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(when (widthMode) {
            MeasureSpec.EXACTLY -> {
                // We were told exactly how big to be
                widthSize
            }
            MeasureSpec.AT_MOST -> {
                // Use the smallest of our size hint or the offered size
                min(desiredWidth.toInt(), widthSize)
            }
            else -> {
                desiredWidth.toInt()
            }
        }, when (heightMode) {
            MeasureSpec.EXACTLY -> {
                // We were told exactly how big to be
                heightSize
            }
            MeasureSpec.AT_MOST -> {
                // Use the smallest of our size hint or the offered size
                min(desiredHeight.toInt(), heightSize)
            }
            else -> {
                desiredHeight.toInt()
            }
        })
    }

    // endregion

    override fun onDraw(canvas: Canvas) {
        (0 until max).forEach {
            // Indices below progress are highlighted. For example, progress 2 of max 5 highlights
            // circles 0 and 1 and leaves 2 to 4 in the default colour.
            paint.color = if (it < progress) circleColorHighlighted else circleColorDefault
            drawing.centers[it].run {
                canvas.drawCircle(x, y, drawing.radius, paint)
            }
        }
    }

}
