package app.ui.decoration2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ua.obdavo.courier_app.R

import w.g.c.w.l.h

/**
 * A [RecyclerView.ItemDecoration] to draw horizontal lines between list cards.
 *
 * @param context current [Context] to get resources from.
 * @param color resource id of desired divider color.
 * @param inset horizontal inset of desired divider.
 * @param strokeWidth width of desired divider stroke.
 * @param showFirstDivider show or hide dividers for first item in list
 * @param showLastDivider show or hide dividers for last item in list
 */
class DividerDecoration @JvmOverloads constructor(
    context: Context,
    color: Int = R.color.color_divider_grey_bg,
    inset: Float = 0f,
    strokeWidth: Float = 1f,
    private val showFirstDivider: Boolean = true,
    private val showLastDivider: Boolean = true
) : RecyclerView.ItemDecoration() {
    /**
     * One paint serves every divider, and onDraw overwrites its alpha for each child.
     */
    private val dividerPaint = Paint()
    /**
     * Reused on every draw so no Rect is allocated per child.
     */
    private val bounds = Rect()
    private val inset: Float

    init {
        dividerPaint.color = ContextCompat.getColor(context, color)
        // Inset and stroke width arrive in dp and are converted to pixels here; for example, 1dp
        // at density 2 becomes 2px.
        this.inset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            inset, context.resources.displayMetrics
        )
        dividerPaint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            strokeWidth, context.resources.displayMetrics
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Skipped items get no bottom space, so no gap is left where no line is drawn.
        if (isSkippedItem(parent, view, state)) return
        // Item is not skipped and will have divider drawn below them
        outRect.bottom = h.C3(dividerPaint.strokeWidth)
    }

    // Draws a divider line below every item that is not skipped
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Centers the line inside the reserved bottom strip; for example, a 2px stroke sits 1px
        // above the decorated bottom and fills the strip.
        val dividerOffset = h.C3(dividerPaint.strokeWidth) / 2f
        // Saved so that the clip below is undone even if drawing throws.
        val save = canvas.save()
        try {
            val left: Int
            val right: Int

            // With clipToPadding set, lines are clipped to the padded area and never cover the
            // padding.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
                canvas.clipRect(
                    left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom
                )
            } else {
                left = 0
                right = parent.width
            }
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (isSkippedItem(parent, child, state)) continue
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationY makes the line follow items while they animate.
                val childBottom = bounds.bottom + h.C3(child.translationY)
                // The line fades along with the item, with view alpha scaled to the 0–255 paint
                // range.
                dividerPaint.alpha = h.C3(child.alpha * 255)
                canvas.drawLine(
                    left + inset, childBottom - dividerOffset,
                    right - inset, childBottom - dividerOffset,
                    dividerPaint,
                )
            }
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /**
     * Only the first and last adapter positions can be skipped, each controlled by its own flag.
     */
    private fun isSkippedItem(parent: RecyclerView, child: View, state: RecyclerView.State) =
        parent.getChildAdapterPosition(child).let { position ->
            val size = state.itemCount
            position == 0 && !showFirstDivider || position == size - 1 && !showLastDivider
        }
}
