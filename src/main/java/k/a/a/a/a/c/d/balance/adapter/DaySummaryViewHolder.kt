/*
 * Holds a day total row and, on creation, sets its top margin to c.x0(32) and its height to wrap
 * content.
 */
package k.a.a.a.a.c.d.balance.adapter

import android.view.View
import android.view.ViewGroup
import app.ui.binding.ItemDaySummaryBinding
import app.ui.common.BindingViewHolder
import m.a.a.a.v0.m.n1.c

class DaySummaryViewHolder(itemView: View) : BindingViewHolder<ItemDaySummaryBinding>(
    ItemDaySummaryBinding.bind(itemView)
) {
    companion object {}

    init {
        with(itemView.layoutParams as ViewGroup.MarginLayoutParams) {
            setMargins(leftMargin, c.x0(32), rightMargin, bottomMargin)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning applies the edits; the cast above throws unless the params are margin
            // params.
            itemView.layoutParams = this
        }
    }

}
