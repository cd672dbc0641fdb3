/*
 * Carries preformatted quantity, title and subtitle strings for a product header row.
 */
package app.order.details

typealias ProductHeaderItem = ProductHeaderItemUI

data class ProductHeaderItemUI(
    val quantity: String,
    val title: String,
    val subtitle: String
)
