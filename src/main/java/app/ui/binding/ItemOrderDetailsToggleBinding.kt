// View binding of res/layout/item_order_details_toggle.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import ua.obdavo.courier_app.R

/**
 * Binds a toggle row: a title TextView and a SwitchMaterial under a LinearLayout root.
 */
class ItemOrderDetailsToggleBinding(
    val rootView: LinearLayout,
    val title: TextView,
    val toggle: SwitchMaterial,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * parent lends its layout params, but the row is attached only through addView in also, so
         * bind always receives the row; a null parent skips attaching.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOrderDetailsToggleBinding =
            bind(inflater.inflate(R.layout.item_order_details_toggle, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Ids title and toggle fill the parameters in order.
         */
        @JvmStatic
        fun bind(root: View): ItemOrderDetailsToggleBinding = ItemOrderDetailsToggleBinding(root as LinearLayout, Views.require(root, R.id.title), Views.require(root, R.id.toggle))
    }
}
