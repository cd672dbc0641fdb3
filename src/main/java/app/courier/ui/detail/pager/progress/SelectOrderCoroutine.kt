/*
 * Builds the order details pager's screen model from the current order list. Orders are sorted by
 * delivery schedule and mapped to page info. A title is then picked by page count, a per-order
 * pause flag is derived, and the page to select is worked out from the previous uiState. The
 * result is written to viewModel.uiState. An empty list instead emits PagerState.Initial on the
 * view model's events and leaves uiState unchanged.
 */
package app.courier.ui.detail.pager.progress

import m.a.a.a.v0.m.n1.c
import timber.log.Timber
import ua.obdavo.app.courier.domain.models.Order
import ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerViewModel
import ua.obdavo.courier_app.R

class SelectOrderCoroutine(
  private val viewModel: OrderDetailsPagerViewModel,
  private val orderId: Long?
) {
  suspend operator fun invoke(orders: List<Order>) {
    val orderFirstOrNull = orders
      .sortedWith(OrderDeliveryComparator())
      .map {
        OrderDetailsPageInfo(it.id, it.orderId)
      }

    if (orderFirstOrNull.isEmpty()) {
      Timber.i("orders are empty, going to close details pager")
      viewModel.events.emit(OrderDetailsPagerViewModel.PagerState.Initial)
    } else {

      val uiState = viewModel.uiState.value
      val title = viewModel.resourceProvider.getString(
        if (orderFirstOrNull.size == 1) R.string.order_detail_one_order else R.string.order_detail_multiple_orders
      )
      val anyRoute = orders.any { c.K0(it) }
      // pause holds only when some order passes c.K0 and some order, not necessarily the same one,
      // has a status ordinal of 1, 2, 8 or 9 or passes c.J0.
      val pause = (anyRoute
        && orders.any { Order.statusOf(it.courierState).ordinal.let {
          it == 1
            || it == 2
            || it == 8
            || it == 9
        } || c.J0(it)  }
        )

      // This list follows the unsorted input order, not the page order, and pauses an order only
      // if it passes c.K0 itself and the list-wide pause holds.
      val orderProgresses = orders.map {
        OrderProgressState(it.id, c.K0(it) && pause)
      }

      val oldPosition = when (uiState) {
        is OrderDetailsPagerState.Initial -> {
          // On first display the page of the orderId argument is selected; a null id or an id not
          // among the pages gives -1, meaning nothing is selected.
          val orderPositionInArg = if (orderId == null)
            -1 else
            orderFirstOrNull.indexOfFirst {
              it.orderId == orderId
            }

          if (orderPositionInArg in orderFirstOrNull.indices)
            orderPositionInArg
          else -1
        }

        is OrderDetailsPagerState.OrderDetailsPagerScreenModel -> {
          val position = viewModel.pendingPosition

          // For example, if pendingPosition 2 pointed at order 7 and order 7 now sits at index 0,
          // index 0 is selected; if it is still at 2 or has gone, the result is -1.
          if (position == null || position !in uiState.pages.indices) {
            -1
          } else {
            // Reselect only when the previously selected order has moved to another position
            val oldOrderId = uiState.pages[position].orderId
            val index = orderFirstOrNull.indexOfFirst { it.orderId == oldOrderId }
            if (index != position && index in orderFirstOrNull.indices) index else -1
          }
        }
      }

      viewModel.uiState.value = OrderDetailsPagerState.OrderDetailsPagerScreenModel(
        title = title,
        pages = orderFirstOrNull,
        indexToSelect = oldPosition,
        orderProgresses = orderProgresses
      )
    }
  }
}
