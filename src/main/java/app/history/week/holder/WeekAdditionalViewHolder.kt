/*
 * Holds one week-summary row that shows two balance values, with a top margin set once when the
 * holder is built.
 */
package app.history.week.holder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import app.ui.binding.ItemWeekAdditionalBinding
import app.ui.common.BindingViewHolder
import m.a.a.a.v0.m.n1.c
import w.g.c.w.l.h

class WeekAdditionalViewHolder(itemView: View) :
    BindingViewHolder<ItemWeekAdditionalBinding>(ItemWeekAdditionalBinding.bind(itemView)) {

    init {
        // Setup layout parameters
        itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            updateMargins(top = c.x0(32))
        }
    }

    fun bind(cash: app.model.BalanceValue, balanceBonus: app.model.BalanceValue) {
        binding.cashTv.text = h.J0(cash, itemView.context, false, 2)
        binding.balanceBonusTv.text = h.J0(balanceBonus, itemView.context, false, 2)
    }
}
