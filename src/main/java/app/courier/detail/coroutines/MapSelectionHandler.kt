/*
 * Turns a positive map-choice dialog result into one call on the fragment's view model, passing
 * the chosen navigation app and the don't-ask-again flag.
 */
package app.courier.detail.coroutines

import app.courier.order.NavigationApp
import app.hilt.base.dialog.AlertResult

class MapSelectionHandler(
    private val fragment: OrderDetailFragment,
    private val courierMaps: List<NavigationApp>,
) : (AlertResult.Positive) -> Unit {

    override fun invoke(result: AlertResult.Positive) {
        // checkedItemIndex must lie inside courierMaps; an out-of-range index throws
        // IndexOutOfBoundsException here.
        fragment.orderDetailViewModel.handleMapSelection(
            courierMap = courierMaps[result.checkedItemIndex],
            dontAskAgain = result.dontAskAgain,
        )
    }
}
