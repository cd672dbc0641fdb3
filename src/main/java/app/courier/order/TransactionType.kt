/*
 * Lists transaction kinds, each paired with its lowercase string value.
 */
package app.courier.order

enum class TransactionType(val value: String) {
    PAYOUT("payout"),
    OTHER("other");

    companion object
}
