package app.order.details.mapper

import app.notifications.StringSource
import ua.obdavo.courier_app.R

class OrderPaymentSectionMapper(
    private val currencyAmountMapper: CurrencyAmountMapper,
    private val resourceProvider: StringSource
) {

    fun formatChangeNeededTitle(from: w.j.d.c): String {
        return resourceProvider.getFormattedString(
            R.string.order_detail_change_needed_title,
            currencyAmountMapper.formatPrice(from)
        )
    }
}
