/*
 * Immutable client display data; the delivery time and the address may be null, but the name is
 * always present.
 */
package app.courier.detail.coroutines

data class ClientInfoUI(
    val deliverAt: String?,
    val clientName: String,
    val clientAddress: String?,
)
