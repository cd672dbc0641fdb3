/*
 * Shows a ProductHeaderItem's quantity, title and subtitle as one row.
 */
package app.order.details

import android.view.View
import app.ui.binding.ItemOrderProductHeaderBinding
import ua.obdavo.courier_app.R
import w.m.a.h
import w.m.a.l.a

/**
 * 0L is the id ProductDividerDecoration reads as a header row.
 */
class OrderProductHeaderItem(val data: ProductHeaderItem) : a<ItemOrderProductHeaderBinding>(0L) {

    override fun i(other: h): Boolean {
        // Any other item class yields null from the as? cast, so the result is false.
        return data == (other as? OrderProductHeaderItem)?.data
    }

    override fun j(viewBinding: ItemOrderProductHeaderBinding, position: Int) {
        viewBinding.apply {
            tvQuantity.text = data.quantity
            tvTitle.text = data.title
            tvSubtitle.text = data.subtitle
        }
    }

    override fun h(): Int {
        return R.layout.item_order_product_header
    }

    override fun k(view: View): ItemOrderProductHeaderBinding {
        return ItemOrderProductHeaderBinding.bind(view)
    }
}
