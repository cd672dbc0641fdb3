/*
 * Wraps a header row through ValueTextBinding, imported here as ItemWeekHeaderBinding, and only
 * sets its top margin with c.x0(32) when built; it has no bind method.
 */
package app.history.week.holder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import app.ui.binding.ValueTextBinding as ItemWeekHeaderBinding
import app.ui.common.BindingViewHolder
import m.a.a.a.v0.m.n1.c

class WeekHeaderViewHolder(itemView: View) :
    BindingViewHolder<ItemWeekHeaderBinding>(ItemWeekHeaderBinding.bind(itemView)) {

    init {
        // Setup layout parameters
        itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            updateMargins(top = c.x0(32))
        }
    }
}
