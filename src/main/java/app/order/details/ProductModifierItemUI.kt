/*
 * Carries preformatted quantity and title text for a modifier row; OrderProductsItemsMapper builds
 * it.
 */
package app.order.details

typealias ProductModifierItem = ProductModifierItemUI

data class ProductModifierItemUI(
    val quantity: String,
    val title: String,
)
