/*
 * Lists per-order balance entries: r inflates item_history_order into an OrderBalanceViewHolder,
 * and p fills it from the entry that A returns for that position. Entries are matched by id and
 * rebound when any field differs.
 */
package k.a.a.a.a.c.d.balance.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.courier.di.dayBalance.OrderBalanceUi
import app.notifications.inflateView
import u.t.h1
import ua.obdavo.courier_app.R
import w.g.c.w.l.J0
import app.model.BalanceValue

class OrderBalanceAdapter : h1<OrderBalanceUi, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderBalanceUi>() {
            override fun areContentsTheSame(oldItem: OrderBalanceUi, newItem: OrderBalanceUi): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: OrderBalanceUi, newItem: OrderBalanceUi): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun r(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderBalanceViewHolder(parent.inflateView(R.layout.item_history_order))
    }

    override fun p(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OrderBalanceViewHolder).apply {
            // The !! throws if A yields null for this position.
            val item = A(position)!!
            val bonus = item.bonus
            val context = itemView.context
            binding.amountTv.apply {
                text = bonus.J0(context)
                // The color is set on every bind because holders are reused. Only a strictly
                // positive bonus is green; zero and negative values use colorPrimaryDark.
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (bonus > BalanceValue.zero) R.color.additionalGreen_500 else R.color.colorPrimaryDark
                    )
                )
            }
            binding.descTv.apply {
                val orderIdString = item.orderId
                // The time is always shown as HH:mm in the device zone; with an orderId it
                // becomes, for example, 14:05 / followed by the filled order template.
                if (orderIdString == null) {
                    text = OrderBalanceViewHolder.TIME_FORMATTER.format(item.createdAt)
                } else {
                    text =
                        OrderBalanceViewHolder.TIME_FORMATTER.format(item.createdAt) + " / " + context.getString(
                            R.string.balance_history_order_template,
                            item.orderId
                        )
                }

            }
            binding.paymentTv.apply {
                // An empty note hides the line entirely rather than leaving a blank gap.
                visibility = if (item.note.isEmpty()) View.GONE else View.VISIBLE
                text = item.note
            }
        }
    }

}
