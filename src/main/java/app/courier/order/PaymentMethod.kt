/*
 * Maps payment methods to string values; the empty companion allows companion extensions.
 */
package app.courier.order

enum class PaymentMethod(val value: String) {
    CASH("cash"),
    CARD("card"),
    UNKNOWN("unknown");

    companion object
}
