/*
 * Shows all products of an order as one row holding a nested list, flattening each product into a
 * header row followed by its modifier rows.
 */
package app.order.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemOrderDetailsProductsBinding
import ua.obdavo.courier_app.R
import w.m.a.e
import w.m.a.g
import w.m.a.h
import w.m.a.l.a

class ProductsListItem(val products: List<OrderProductUI>) : a<ItemOrderDetailsProductsBinding>(ItemTypeIds.products) {

    /**
     * Each item owns its nested adapter, which k attaches to the list view and j refills.
     */
    private val adapter = e<g>()

    override fun i(other: h): Boolean {
        return products == (other as? ProductsListItem)?.products
    }

    override fun j(viewBinding: ItemOrderDetailsProductsBinding, position: Int) {
        adapter.run {
            updateAsync(
                products.flatMap {
                    mutableListOf<h>().apply {
                        add(OrderProductHeaderItem(it.header))
                        addAll(it.modifiers.map(::OrderProductModifierItem))
                    }
                },
                false,
                null
            )
        }
    }

    override fun h(): Int = R.layout.item_order_details_products

    override fun k(view: View): ItemOrderDetailsProductsBinding {
        return ItemOrderDetailsProductsBinding.bind(view as RecyclerView).apply {
            (view as RecyclerView).run {
                setHasFixedSize(true)
                // Here adapter is the RecyclerView's property; the qualified this names the item's
                // own field.
                adapter = this@ProductsListItem.adapter
                addItemDecoration(ProductDividerDecoration(context))
            }
        }
    }
}
