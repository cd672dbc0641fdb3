/*
 * Shows a checkbox row whose checked state is driven only by CheckState: user toggles are undone
 * at once and a click is reported as a review request instead. While the state is Unchecked the
 * box is disabled.
 */
package app.order.details

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.base.screen.decor.DecorData
import app.notifications.setCheckedSilently
import app.courier.detail.coroutines.CheckState
import app.order.details.items.contract.ReviewListener
import app.order.details.items.contract.ReviewListenerProvider
import app.ui.binding.ItemOrderDetailsRestAfterOrderCompleteBinding
import m.a.a.a.v0.m.n1.c
import ua.obdavo.courier_app.R
import w.m.a.h
import w.m.a.l.a

class RestAfterOrderItem(
    val restAfterOrderComplete: CheckState
) : a<ItemOrderDetailsRestAfterOrderCompleteBinding>(ItemTypeIds.restAfterOrderComplete), ReviewListenerProvider {

    /**
     * Set through apply and read at click time, so it may arrive after the view is created.
     */
    var listener: ReviewListener? = null
    private val checkedListener = InvertedCheckListener

    override fun apply(decorData: ReviewListener?) {
        listener = decorData as ReviewListener?
    }

    override fun i(other: h): Boolean {
        return restAfterOrderComplete == (other as? RestAfterOrderItem)?.restAfterOrderComplete
    }

    override fun j(viewBinding: ItemOrderDetailsRestAfterOrderCompleteBinding, position: Int) {
        // progress is true only for Unchecked; Checked and any other state enable the box.
        val progress = restAfterOrderComplete is CheckState.Unchecked
        viewBinding.apply {
            cbOrderRestAfterOrder.isEnabled = !progress
            cpiProgress.apply {
                if (progress) {
                    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The right margin is c.x0 of 3 when the box is checked, else of 24.
                        rightMargin = c.x0(if (cbOrderRestAfterOrder.isChecked) 3 else 24)
                    }
                    e()
                } else {
                    c()
                }
            }
            // Only Checked carries a value to show; other states leave the box as the view last
            // had it.
            if (restAfterOrderComplete is CheckState.Checked) {
                cbOrderRestAfterOrder.setCheckedSilently(restAfterOrderComplete.checked, checkedListener)
            }
        }
    }

    override fun h(): Int {
        return R.layout.item_order_details_rest_after_order_complete
    }

    override fun k(view: View): ItemOrderDetailsRestAfterOrderCompleteBinding {
        return ItemOrderDetailsRestAfterOrderCompleteBinding.bind(view).apply {
            cbOrderRestAfterOrder.run {
                setOnCheckedChangeListener(checkedListener)
                setOnClickListener(RestAfterOrderClickListener(this@RestAfterOrderItem))
            }
        }
    }

    /**
     * A single object shared by all instances; it flips every change straight back, so a tap
     * cannot change the shown state.
     */
    private object InvertedCheckListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            buttonView.isChecked = !isChecked
        }
    }
}
