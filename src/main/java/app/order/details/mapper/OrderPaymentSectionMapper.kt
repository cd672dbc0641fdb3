/*
 * Builds the change-needed title text from a BalanceValue.
 */
package app.order.details.mapper

import app.model.BalanceValue
import app.notifications.StringSource
import ua.obdavo.courier_app.R

class OrderPaymentSectionMapper(
    val moneyFormatter: CurrencyAmountMapper,
    val resources: StringSource
) {

    /**
     * Formats the amount with CurrencyAmountMapper, then inserts that text into the change-needed
     * string resource through StringSource.
     */
    fun formatChangeNeededTitle(from: BalanceValue): String {
        return resources.getFormattedString(
            R.string.order_detail_change_needed_title,
            moneyFormatter.formatPrice(from)
        )
    }
}
