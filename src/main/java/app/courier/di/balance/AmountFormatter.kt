/*
 * Keeps an analytics logger and a money format with two decimals and a dot in every locale, so 3.5
 * becomes "3.50".
 */
package app.courier.di.balance

import app.analytics.AnalyticsLogger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class AmountFormatter(val tracker: AnalyticsLogger) {
    val moneyFormat: DecimalFormat = DecimalFormat("0.00", DecimalFormatSymbols().apply {
        decimalSeparator = '.'
    })
}
