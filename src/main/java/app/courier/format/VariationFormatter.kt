/*
 * Builds one string from a list of variation units, formatting each one with the modifier pattern,
 * its quantity and a localized unit name. A unit is skipped when its value is null or its type is
 * anything other than QUANTITY, WEIGHT, VOLUME or SIZE. A null list gives an empty string.
 */
package app.courier.format

import android.content.Context
import app.courier.flow.NumberFormats
import app.courier.order.VariationUnits
import app.courier.order.VariationUnits.UnitType
import ua.obdavo.courier_app.R

object VariationFormatter {

    fun formatVariations(
            context: Context,
            units: List<VariationUnits>?,
            modifier: Int = R.string.order_variation_unit_pattern
    ) = buildString {
        units?.forEach {
            val quantityFormatted = (it.value ?: return@forEach).toDouble()
            val typename = context.getString(
                    when (UnitType.values().firstOrNull { uft -> uft.value == it.unit } ?: UnitType.UNKNOWN) {
                        UnitType.QUANTITY -> R.string.order_detail_modifier_quantity
                        UnitType.WEIGHT -> R.string.order_detail_modifier_weight
                        UnitType.VOLUME -> R.string.order_detail_modifier_volume
                        UnitType.SIZE -> R.string.order_detail_modifier_size
                        else -> return@forEach
                    }
            )
            // Whole quantities print without decimals, e.g. 3.0 as "3"; others go through
            // NumberFormats, e.g. 1.256 as "1.26".
            append(context.getString(modifier, if (quantityFormatted == quantityFormatted.toLong().toDouble()) String.format("%d", quantityFormatted.toLong()) else NumberFormats.decimalFormat.format(quantityFormatted), typename))
        }
    }

}
