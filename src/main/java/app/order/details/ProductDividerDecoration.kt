/*
 * Adds spacing and divider lines to an order's product list, telling rows apart by adapter item
 * id: 0L for a header, 1L for a modifier. getItemOffsets reserves a gap below each row according
 * to the row after it, and onDraw paints a line into the gap reserved before every header.
 */
package app.order.details

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.withSave
import androidx.recyclerview.widget.RecyclerView
import ua.obdavo.courier_app.R
import w.g.c.w.l.h

class ProductDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Reused for each child's bounds in every draw pass.
     */
    private val childBounds = Rect()
    private val dividerPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.color_divider)
        strokeWidth = context.resources.getDimension(R.dimen.order_details_product_list_divider_thickness)
    }
    /**
     * Used both for the space reserved below a product and for centering the line within it.
     */
    private val dividerHeight = h.C3(dividerPaint.strokeWidth)
    private val headerBottomOffset = context.resources.getDimensionPixelSize(R.dimen.order_details_product_list_header_bottom_offset)
    private val modifierBottomOffset = context.resources.getDimensionPixelSize(R.dimen.order_details_product_list_modifier_bottom_offset)
    private val dividerOffset = context.resources.getDimensionPixelSize(R.dimen.order_details_product_list_divider_offset)


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (val adapter = parent.adapter) {
            // No adapter means no item ids to inspect, so the row keeps zero offsets.
            null -> return
            else -> {
                val position = parent.getChildAdapterPosition(view)
                val count = state.itemCount
                // The last row gets no extra space, which also keeps position + 1 inside the
                // adapter.
                if (position == count - 1) return

                // Product header items carry id 0L, modifier items id 1L
                val itemId = adapter.getItemId(position)
                val nextItemId = adapter.getItemId(position + 1)
                with(outRect) {
                    when {
                        itemId == 0L && nextItemId == 1L -> bottom = headerBottomOffset
                        itemId == 1L && nextItemId == 1L -> bottom = modifierBottomOffset
                        // Any row before a header, a header included, reserves the line plus
                        // dividerOffset above and below it; e.g. dividerHeight 2 and dividerOffset
                        // 8 give 18.
                        nextItemId == 0L -> bottom = dividerHeight + dividerOffset * 2
                    }
                }
            }
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (val adapter = parent.adapter) {
            null -> return
            else -> {
                val dividerCenter = dividerHeight / 2f
                // withSave restores the canvas afterwards, so the padding clip does not leak into
                // later drawing, even on the early return below.
                canvas.withSave {
                    var left = 0
                    var right = parent.width
                    if (parent.clipToPadding) {
                        left = parent.paddingLeft
                        right = parent.width - parent.paddingRight
                        canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                    }
                    for (childIndex in 0 until parent.childCount) {
                        val child = parent.getChildAt(childIndex)
                        val position = parent.getChildAdapterPosition(child)
                        val count = state.itemCount
                        // Reaching the last item's child ends the whole pass, not just this
                        // iteration.
                        if (position == count - 1) return

                        val nextItemId = adapter.getItemId(position + 1)
                        if (nextItemId == 0L) {
                            parent.getDecoratedBoundsWithMargins(child, childBounds)
                            // y is the decorated bottom, shifted by the child's translationY
                            // passed through h.C3, minus dividerOffset and half the stroke, which
                            // centers the line in the reserved gap; with height 2 and offset 8 the
                            // 18 gap holds it 9 above the bottom.
                            canvas.drawLine(
                                left.toFloat(),
                                childBounds.bottom +
                                    h.C3(child.translationY) -
                                    dividerCenter -
                                    dividerOffset, // bottom
                                right.toFloat(),
                                childBounds.bottom +
                                    h.C3(child.translationY) -
                                    dividerCenter -
                                    dividerOffset, // bottom
                                dividerPaint
                            )
                        }
                    }
                }
            }
        }
    }
}
