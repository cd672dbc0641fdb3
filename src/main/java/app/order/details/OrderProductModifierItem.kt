/*
 * Shows a ProductModifierItem's quantity and title as one row under its product's header.
 */
package app.order.details

import android.view.View
import app.ui.binding.ItemOrderProductModifierBinding
import ua.obdavo.courier_app.R
import w.m.a.h
import w.m.a.l.a

/**
 * 1L is the id ProductDividerDecoration reads as a modifier row.
 */
class OrderProductModifierItem(val data: ProductModifierItem) : a<ItemOrderProductModifierBinding>(1L) {

    override fun i(other: h): Boolean {
        // Equal only to another modifier row holding equal data; any other class gives false.
        return data == (other as? OrderProductModifierItem)?.data
    }

    override fun j(viewBinding: ItemOrderProductModifierBinding, position: Int) {
        viewBinding.apply {
            tvQuantity.text = data.quantity
            tvTitle.text = data.title
        }
    }

    override fun h(): Int {
        return R.layout.item_order_product_modifier
    }

    override fun k(view: View): ItemOrderProductModifierBinding {
        return ItemOrderProductModifierBinding.bind(view)
    }
}
