/*
 * Binds the payment row of the new order list into the item_new_order layout that LocationItem
 * also uses. The amount goes through h.J0 into the title. The icon, the description and the
 * optional extra line are chosen from the two payment flags and the change amount.
 */
package app.neworder.items

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.ui.binding.ItemNewOrderBinding
import app.model.BalanceValue
import ua.obdavo.courier_app.R
import w.g.c.w.l.h
import w.m.a.l.a

class PaymentItem(
    val amount: BalanceValue,
    val paidByBalance: Boolean,
    val paidByCard: Boolean,
    val change: BalanceValue
) : a<ViewBinding>(2L) {
    override fun h(): Int = R.layout.item_new_order

    override fun k(view: View): ViewBinding = ItemNewOrderBinding.bind(view)

    override fun j(viewBinding: ViewBinding, position: Int) {
        (viewBinding as ItemNewOrderBinding).apply {
            // The card icon is used for card or balance payment, and the cash icon only when
            // neither flag is set.
            ivIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    ivIcon.context,
                    if (paidByCard || paidByBalance) R.drawable.ic_payment_by_card else R.drawable.ic_payment_by_cash
                )
            )

            titleView@ tvTitle.text = h.J0(amount, tvTitle.context, false, 2)

            tvDescription.text = buildString {
                // The first matching branch wins, in this order: card, balance, positive change,
                // plain cash. For example, with both flags false and change 50 the change-needed
                // text is shown; with change 0 the cash text is shown.
                when {
                    paidByCard -> append(tvDescription.context.getString(R.string.dialog_new_order_card))
                    paidByBalance -> append(tvDescription.context.getString(R.string.order_detail_payment_balance))
                    change > BalanceValue.zero -> append(
                        tvDescription.context.getString(
                            R.string.order_detail_change_needed_title,
                            h.J0(change, tvDescription.context, false, 2)
                        )
                    )
                    else -> append(tvDescription.context.getString(R.string.dialog_new_order_desc_cash))
                }
            }

            // The extra line appears only for a balance payment with positive change, because for
            // cash the change is already in the description.
            val showChange = paidByBalance && change > BalanceValue.zero
            if (showChange) tvDescriptionAdditional.apply {
                text = context.getString(
                    R.string.order_detail_change_needed_title,
                    h.J0(change, context, false, 2)
                )
            }
            // Visibility is set on every bind, so a row bound earlier into this view cannot leave
            // the line showing.
            tvDescriptionAdditional.isVisible = showChange

        }
    }
}
