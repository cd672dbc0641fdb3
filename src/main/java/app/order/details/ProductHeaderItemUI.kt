package app.order.details

data class ProductHeaderItemUI(
    val quantity: String,
    val title: String,
    val subtitle: String
)
