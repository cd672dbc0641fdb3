// View binding of res/layout/item_order_product_header.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ua.obdavo.courier_app.R

/**
 * Binds a product header row with quantity, title and subtitle TextViews under a LinearLayout
 * root.
 */
class ItemOrderProductHeaderBinding(
    val rootView: LinearLayout,
    val tvQuantity: TextView,
    val tvTitle: TextView,
    val tvSubtitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The inflated row is passed on to bind whether or not it is attached. also runs the
         * attach step and still yields the row, not parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOrderProductHeaderBinding =
            bind(inflater.inflate(R.layout.item_order_product_header, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Three lookups in constructor order: quantity, title, subtitle.
         */
        @JvmStatic
        fun bind(root: View): ItemOrderProductHeaderBinding = ItemOrderProductHeaderBinding(root as LinearLayout, Views.require(root, R.id.tvQuantity), Views.require(root, R.id.tvTitle), Views.require(root, R.id.tvSubtitle))
    }
}
