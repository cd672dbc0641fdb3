/*
 * Shows an order's preparation stage as one row: the status title, plus a progress indicator while
 * cooking or a tinted mark once cooked or received. Equality follows the OrderStatusUI value, and
 * binding chooses the background and mark colors by its subtype.
 */
package app.order.details

import android.view.View
import androidx.core.content.ContextCompat
import app.courier.detail.coroutines.OrderStatusUI
import app.ui.binding.ItemOrderDetailsPreparationProgressBinding
import ua.obdavo.courier_app.R
import w.m.a.h
import w.m.a.l.a

class PreparationProgressItem(val data: OrderStatusUI) : a<ItemOrderDetailsPreparationProgressBinding>(ItemTypeIds.preparationProgress) {

    override fun i(other: h): Boolean = data == (other as? PreparationProgressItem)?.data

    override fun j(viewBinding: ItemOrderDetailsPreparationProgressBinding, position: Int) {
        viewBinding.apply {
            tvTitle.setText(data.titleRes)
            // Each branch sets the background and the visibility of mark and indicator itself,
            // since a reused view may still show a previous stage; a subtype outside these three
            // would change only the title.
            when (data) {
                is OrderStatusUI.CookingStatus -> {
                    root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.content_background))
                    ivMark.visibility = View.GONE
                    // Cooking hides the mark and shows the indicator; the mark's tint is left as
                    // it was, since it is hidden.
                    cpiProgress.visibility = View.VISIBLE
                }
                is OrderStatusUI.CookedStatus -> {
                    root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.content_background))
                    ivMark.setColorFilter(ContextCompat.getColor(ivMark.context, R.color.additionalGreen_500))
                    ivMark.visibility = View.VISIBLE
                    cpiProgress.visibility = View.GONE
                }
                is OrderStatusUI.ReceivedStatus -> {
                    // Received turns the green into the background and tints the mark with gray_50
                    // instead.
                    root.setBackgroundColor(ContextCompat.getColor(root.context, R.color.additionalGreen_500))
                    ivMark.setColorFilter(ContextCompat.getColor(ivMark.context, R.color.gray_50))
                    ivMark.visibility = View.VISIBLE
                    cpiProgress.visibility = View.GONE
                }
            }
        }
    }

    override fun h(): Int = R.layout.item_order_details_preparation_progress

    override fun k(view: View): ItemOrderDetailsPreparationProgressBinding = ItemOrderDetailsPreparationProgressBinding.bind(view)
}
