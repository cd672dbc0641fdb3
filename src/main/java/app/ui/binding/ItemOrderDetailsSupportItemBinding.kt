// View binding of res/layout/item_order_details_support_item.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ua.obdavo.courier_app.R

/**
 * Binds the support row, whose only child field is the ImageView ivBtnSupport under a LinearLayout
 * root.
 */
class ItemOrderDetailsSupportItemBinding(
    val rootView: LinearLayout,
    val ivBtnSupport: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOrderDetailsSupportItemBinding =
            bind(inflater.inflate(R.layout.item_order_details_support_item, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * One lookup follows the root cast.
         */
        @JvmStatic
        fun bind(root: View): ItemOrderDetailsSupportItemBinding = ItemOrderDetailsSupportItemBinding(root as LinearLayout, Views.require(root, R.id.ivBtnSupport))
    }
}
