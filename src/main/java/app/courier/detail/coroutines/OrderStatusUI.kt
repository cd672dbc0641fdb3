/*
 * Exactly three singleton statuses, each carrying a string resource id; a when expression over
 * them can be exhaustive without an else branch.
 */
package app.courier.detail.coroutines

import androidx.annotation.StringRes
import ua.obdavo.courier_app.R

sealed class OrderStatusUI(@StringRes val titleRes: Int) {
    object CookingStatus : OrderStatusUI(R.string.order_cooking_status)
    object CookedStatus : OrderStatusUI(R.string.order_is_cooked_status)
    object ReceivedStatus : OrderStatusUI(R.string.order_detail_order_received)
}
