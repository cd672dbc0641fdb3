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
    private val adapter: w.m.a.e
) {

    suspend fun collect() {
        fragment.orderDetailViewModel.orderDetailsItems.collect { items ->
            items.forEach { item ->
                when (item) {
                    is ActionListenerProvider -> item.attach(fragment)
                    is CommentListenerProvider -> item.attach(fragment)
                    is ReviewListenerProvider -> item.attach(fragment)
                    is SupportListenerProvider -> item.attach(fragment)
                    is DataListenerProvider -> item.attach(fragment)
                    is MessageListenerProvider -> item.attach(fragment)
                    is ToggleListenerProvider -> item.attach(fragment)
                }
            }

            adapter.B(items, false, null)
        }
    }
}
