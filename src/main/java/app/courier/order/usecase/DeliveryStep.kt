package app.courier.order.usecase

/**
 * Steps of one delivery, declared in the courier's order, so ordinal order matches.
 */
enum class DeliveryStep {
    ARRIVED_TO_SUPPLIER,    // Я приехал к поставщику
    PICK_UP_ORDER,          // Я забрал заказ
    ARRIVED_TO_USER,        // Я приехал к клиенту
    CONFIRM_DELIVERY        // Подтвердить доставку
}
