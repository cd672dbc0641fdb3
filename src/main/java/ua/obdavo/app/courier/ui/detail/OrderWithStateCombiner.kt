/*
 * Pairs a possibly null order with its details state as a two-argument suspend transform, keeping
 * a null order rather than dropping it.
 */
package ua.obdavo.app.courier.ui.detail

import app.courier.detail.coroutines.OrderDetailsState
import ua.obdavo.app.courier.domain.models.Order

class OrderWithStateCombiner :
    suspend (Order?, OrderDetailsState) -> Pair<Order?, OrderDetailsState> {

    override suspend fun invoke(
        order: Order?,
        orderDetailsState: OrderDetailsState
    ): Pair<Order?, OrderDetailsState> =
        order to orderDetailsState
}
