/*
 * Builds ProductModifierItemUI rows from modifier data.
 */
package app.order.details.mapper

import app.model.BalanceValue
import android.content.Context
import app.courier.format.VariationFormatter
import app.courier.order.VariationUnits
import app.order.details.ProductModifierItemUI
import ua.obdavo.courier_app.R

class OrderProductsItemsMapper(
    val context: Context
) {

    /**
     * Reads strings through the context parameter, not the constructor's. The quantity goes into
     * the count format string. The title joins the modifier name, the formatted variations and a
     * total. That total is price.multiply(quantity), passed through J0, so it covers all units
     * rather than one; for example, quantity 3 turns price P into 3×P before formatting.
     */
    fun buildModifierItem(
        context: Context,
        modifierName: String,
        variations: List<VariationUnits>,
        price: BalanceValue,
        quantity: Int
    ) = ProductModifierItemUI(
        quantity = context.getString(R.string.count_format, quantity),
        title = context.getString(
            R.string.order_item_modifier_variation_pattern,
            modifierName,
            VariationFormatter.formatVariations(context, variations),
            w.g.c.w.l.h.J0(price.multiply(quantity), context, false, 2)
        )
    )
}
