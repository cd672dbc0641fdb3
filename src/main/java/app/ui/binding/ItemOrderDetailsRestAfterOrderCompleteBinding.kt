// View binding of res/layout/item_order_details_rest_after_order_complete.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.checkbox.MaterialCheckBox
import ua.obdavo.courier_app.R

/**
 * Binds the rest-after-order block: a MaterialCheckBox and a cpiProgress of type w.g.a.c.a0.c
 * under a LinearLayout root.
 */
class ItemOrderDetailsRestAfterOrderCompleteBinding(
    val rootView: LinearLayout,
    val cbOrderRestAfterOrder: MaterialCheckBox,
    val cpiProgress: w.g.a.c.a0.c,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOrderDetailsRestAfterOrderCompleteBinding =
            bind(inflater.inflate(R.layout.item_order_details_rest_after_order_complete, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * The checkbox is looked up before cpiProgress, matching the constructor.
         */
        @JvmStatic
        fun bind(root: View): ItemOrderDetailsRestAfterOrderCompleteBinding = ItemOrderDetailsRestAfterOrderCompleteBinding(root as LinearLayout, Views.require(root, R.id.cbOrderRestAfterOrder), Views.require(root, R.id.cpiProgress))
    }
}
