/*
 * Binds the supplier row of the new order list. It uses the item_new_order layout, shows a
 * location icon, puts the supplier's name in the title and its code in the description, and hides
 * the extra description line.
 */
package app.neworder.items

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBinding
import app.courier.order.PaymentDetails
import app.notifications.makeGone
import app.ui.binding.ItemNewOrderBinding
import ua.obdavo.courier_app.R
import w.m.a.l.a

class LocationItem(
    val supplier: PaymentDetails
) : a<ViewBinding>(1L) {
    override fun h(): Int = R.layout.item_new_order

    override fun k(view: View): ViewBinding = ItemNewOrderBinding.bind(view)

    override fun j(viewBinding: ViewBinding, position: Int) {
        (viewBinding as ItemNewOrderBinding).apply {
            ivIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    ivIcon.context,
                    R.drawable.ic_order_location
                )
            )

            tvTitle.text = supplier.name

            tvDescription.text = supplier.code

            // PaymentItem binds the same layout and may show this line, so this row hides it.
            tvDescriptionAdditional.makeGone()
        }
    }
}
