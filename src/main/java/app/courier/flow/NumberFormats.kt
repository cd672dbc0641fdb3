/*
 * Shares one DecimalFormat that prints at most two decimals, e.g. 2.567 as 2.57.
 */
package app.courier.flow

import java.text.DecimalFormat

object NumberFormats {

    val decimalFormat = DecimalFormat("#.##")

}
