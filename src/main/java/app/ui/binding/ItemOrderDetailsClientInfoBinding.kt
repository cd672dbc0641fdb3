// View binding of res/layout/item_order_details_client_info.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ua.obdavo.courier_app.R

/**
 * Holds the client info block's views: delivery time, client name, address and a call Button under
 * a LinearLayout root. Its read-only properties are set once at construction.
 */
class ItemOrderDetailsClientInfoBinding(
    val rootView: LinearLayout,
    val tvDeliveryAt: TextView,
    val tvClientName: TextView,
    val tvClientAddress: TextView,
    val btnCall: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOrderDetailsClientInfoBinding =
            bind(inflater.inflate(R.layout.item_order_details_client_info, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(root: View): ItemOrderDetailsClientInfoBinding = ItemOrderDetailsClientInfoBinding(root as LinearLayout, Views.require(root, R.id.tvDeliveryAt), Views.require(root, R.id.tvClientName), Views.require(root, R.id.tvClientAddress), Views.require(root, R.id.btnCall))
    }
}
