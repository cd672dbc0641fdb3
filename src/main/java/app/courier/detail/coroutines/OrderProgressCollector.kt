/*
 * Collects the view model's order detail item lists. For every emission it attaches the fragment
 * as listener to each item, then passes the whole list to the adapter.
 */
package app.courier.detail.coroutines

import app.order.details.items.contract.ActionListenerProvider
import app.order.details.items.contract.CommentListenerProvider
import app.order.details.items.contract.DataListenerProvider
import app.order.details.items.contract.MessageListenerProvider
import app.order.details.items.contract.ReviewListenerProvider
import app.order.details.items.contract.SupportListenerProvider
import app.order.details.items.contract.ToggleListenerProvider

class OrderProgressCollector(
    private val fragment: OrderDetailFragment,
    private val adapter: w.m.a.e<*>
) {

    suspend fun collect() {
        // collect suspends for as long as the flow emits, so this call does not return while the
        // flow stays active.
        fragment.orderDetailViewModel._orderDetailsItems.collect { items ->
            items.forEach { item ->
                when (item) {
                    is ActionListenerProvider -> item.apply(fragment)
                    is CommentListenerProvider -> item.apply(fragment)
                    is ReviewListenerProvider -> item.apply(fragment)
                    is SupportListenerProvider -> item.apply(fragment)
                    is DataListenerProvider -> item.apply(fragment)
                    is MessageListenerProvider -> item.apply(fragment)
                    is ToggleListenerProvider -> item.apply(fragment)
                }
            }

            adapter.B(items, false, null)
        }
    }
}
