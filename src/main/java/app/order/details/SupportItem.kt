/*
 * Groupie list row that shows a support button whose icon comes from a MessengerLogoUI. The screen
 * hands in a DataListener through apply, which is kept in callback. Creating the view binding
 * attaches an ItemClickListener built with this item to the button, and bind only sets the icon
 * from data.iconRes.
 */
package app.order.details

import android.view.View
import app.courier.detail.coroutines.MessengerLogoUI
import app.order.details.items.contract.DataListener
import app.order.details.items.contract.DataListenerProvider
import app.ui.binding.ItemOrderDetailsSupportItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ua.obdavo.courier_app.R

/**
 * Every support row uses the same fixed item id, ItemTypeIds.supportItemId.
 */
class SupportItem(
    val data: MessengerLogoUI
) : BindableItem<ItemOrderDetailsSupportItemBinding>(ItemTypeIds.supportItemId), DataListenerProvider {

    /**
     * Stays null until apply runs, and stays null again if apply is given null.
     */
    var callback: DataListener? = null

    override fun getLayout() = R.layout.item_order_details_support_item

    override fun apply(callback: DataListener?) {
        this.callback = callback
    }

    /**
     * Two rows match only when both are SupportItem and their data are equal.
     */
    override fun isSameAs(other: Item<*>) = data == (other as? SupportItem)?.data

    /**
     * The click listener is attached once, when the binding is created, rather than on each bind.
     */
    override fun initializeViewBinding(view: View) = ItemOrderDetailsSupportItemBinding.bind(view).apply {
        ivBtnSupport.setOnClickListener(ItemClickListener(this@SupportItem))
    }

    override fun bind(viewBinding: ItemOrderDetailsSupportItemBinding, position: Int) {
        viewBinding.ivBtnSupport.setImageResource(data.iconRes)
    }
}
