/*
 * Holds an order balance row and a shared HH:mm time formatter.
 */
package k.a.a.a.a.c.d.balance.adapter

import android.view.View
import app.ui.binding.ItemHistoryOrderBinding
import app.ui.common.BindingViewHolder
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class OrderBalanceViewHolder(itemView: View) : BindingViewHolder<ItemHistoryOrderBinding>(
    ItemHistoryOrderBinding.bind(itemView)
) {
    companion object {
        /**
         * An Instant needs a zone to be formatted; systemDefault is read once, when the companion
         * is initialized.
         */
        val TIME_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault())
    }

}
