// View binding of res/layout/item_order_details_products.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ua.obdavo.courier_app.R

/**
 * The products block's root is itself the RecyclerView, so the binding holds no child views beyond
 * rootView.
 */
class ItemOrderDetailsProductsBinding(
    val rootView: RecyclerView,

) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * also returns the inflated RecyclerView for bind while attaching it to parent when asked.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOrderDetailsProductsBinding =
            bind(inflater.inflate(R.layout.item_order_details_products, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * bind only casts; a root of another type throws ClassCastException, and no id lookups are
         * made.
         */
        @JvmStatic
        fun bind(root: View): ItemOrderDetailsProductsBinding = ItemOrderDetailsProductsBinding(root as RecyclerView)
    }
}
