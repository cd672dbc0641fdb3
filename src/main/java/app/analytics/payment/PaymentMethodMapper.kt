package app.analytics.payment

import ua.obdavo.app.courier.domain.models.Order

class PaymentMethodMapper {

    /**
     * @param byBalance says if order is paid from the user balance
     * @param paymentType raw payment type, parsed with Order.PaymentType
     */
    fun resolvePaymentMethod(byBalance: Boolean, paymentType: String?): String {
        // Paying from the balance wins over any payment type.
        if (byBalance) return "by_balance"

        val paymentTypeStr = paymentType?.let { type ->
            when (Order.PaymentType.parse(type)) {
                Order.PaymentType.CASH -> "by_cash"
                Order.PaymentType.CARD -> "by_card"
                else -> null
            }
        }

        // A null type, or a parsed type other than cash or card, gives unknown.
        return paymentTypeStr ?: "unknown"
    }
}
