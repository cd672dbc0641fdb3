package w.g.c.w.l

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 2.345 becomes 2.35 and 2.344 becomes 2.34; -2.345 becomes -2.35.
 */
object CommonUtils {
    /** Money is kept to the cent, halves rounded up. */
    @JvmStatic
    fun roundToMoney(value: BigDecimal): BigDecimal = value.setScale(2, RoundingMode.HALF_UP)
}
