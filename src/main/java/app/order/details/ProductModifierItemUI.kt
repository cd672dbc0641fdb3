package app.order.details

data class ProductModifierItemUI(
    val quantity: String,
    val title: String,
)
