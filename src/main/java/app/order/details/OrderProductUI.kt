/*
 * Groups one product's header row data with its ordered modifier rows' data.
 */
package app.order.details

data class OrderProductUI(
    val header: ProductHeaderItem,
    val modifiers: List<ProductModifierItem>
)
