/*
 * Collects the view model's screen state and renders it into the dialog's binding. The two checks
 * are separate ifs, so one state object can both fill the arrival time and list and also set the
 * arrival description. A subsequent order from the same supplier gets a green highlighted message
 * instead of the usual arrival label.
 */
package app.courier.ui.dialogs.neworder.args

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.courier.order.PaymentDetails as Supplier
import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderDialog
import ua.obdavo.app.courier.ui.dialogs.new_order.binding
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderViewModel.ScreenState
import ua.obdavo.courier_app.R

internal suspend fun NewOrderDialog.observeOrderState() {
    viewModel.state.collect { state ->
        with(binding) {
            if (state is ScreenState.OrderContent) {
                state.mappedFields.run {
                    tvArrivalTime.text = timeToArrive
                }
                // The list is refreshed only for content states; other states leave the previous
                // items in place.
                adapter.updateAsync(state.items, true, null)
            }
            if (state is ScreenState.SingleOrderState) {
                tvArrivalDescription.text = state.order.getArrivalLabel()
            } else if (state is ScreenState.SubsequentOrderState) {
                // Only a follow-up order from the same supplier swaps the arrival label for the
                // highlighted supplier message.
                tvArrivalDescription.text = if (state.fromSameSupplier) {
                    val colorFrom = ContextCompat.getColor(tvArrivalDescription.context, R.color.additionalGreen_500)
                    SpannableStringBuilder().apply {
                        val span = ForegroundColorSpan(colorFrom)
                        // start is taken before appending; on a fresh builder it is 0, so the span
                        // covers the whole message.
                        var start = length
                        // A null supplier or any type other than RESTAURANT falls through to the
                        // store wording.
                        val resText = when (state.order.supplier?.type) {
                            Supplier.PlaceType.RESTAURANT -> R.string.dialog_new_order_second_order_restaurant
                            else -> R.string.dialog_new_order_second_order_store
                        }
                        append(requireContext().getString(resText))
                        setSpan(span, start, length, 17)
                    }.let(::SpannedString)
                } else {
                    state.order.getArrivalLabel()
                }
            }
        }
    }
}
