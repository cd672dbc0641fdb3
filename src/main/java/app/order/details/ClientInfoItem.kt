/*
 * Shows a client's delivery time, name and address as one list item and reports taps on its call
 * button through the SupportListener passed to apply. k creates the binding from the root view and
 * attaches a ClientCallClickListener that holds this item. That listener reads callback only when
 * a click happens, so a callback set later through apply still receives it. j copies the three
 * client fields into their text views.
 */
package app.order.details

import android.view.View
import androidx.viewbinding.ViewBinding
import app.base.screen.decor.DecorData
import app.courier.detail.coroutines.ClientInfoUI
import app.order.details.items.contract.SupportListener
import app.order.details.items.contract.SupportListenerProvider
import app.ui.binding.ItemOrderDetailsClientInfoBinding
import ua.obdavo.courier_app.R

class ClientInfoItem(val clientInfo: ClientInfoUI) :
    w.m.a.l.a<ViewBinding>(ItemTypeIds.clientInfoTypeId),
    SupportListenerProvider {

    var callback: SupportListener? = null

    override fun apply(callback: SupportListener?) {
        this.callback = callback
    }

    override fun i(other: w.m.a.h): Boolean  {
        // An item of any other type never matches, and another ClientInfoItem matches only when
        // its client info is equal.
        other as? ClientInfoItem ?: return false
        return clientInfo == other.clientInfo
    }

    override fun k(root: View): ViewBinding {
        val binding = ItemOrderDetailsClientInfoBinding.bind(root)

        binding.btnCall.setOnClickListener(ClientCallClickListener(this))

        return binding
    }

    override fun j(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as ItemOrderDetailsClientInfoBinding

        binding.tvDeliveryAt.text = clientInfo.deliverAt
        binding.tvClientName.text = clientInfo.clientName
        binding.tvClientAddress.text = clientInfo.clientAddress
    }

    override fun h(): Int = R.layout.item_order_details_client_info

}
