/*
 * Picks the client label shown for an order contact, either its trimmed city or a fixed string
 * resource.
 */
package app.order.details.mapper

import app.courier.order.ContactDetails
import app.notifications.StringSource
import ua.obdavo.courier_app.R

class ClientNameMapper(
    private val resourceProvider: StringSource
) {

    fun getClientName(contact: ContactDetails?): String {
        // "  Riverside " gives "Riverside"; a null contact, a null city or a blank city gives the
        // label.
        return contact?.city?.trim()?.takeIf(String::isNotBlank)
            ?: resourceProvider.getString(R.string.order_detail_client_label)
    }
}
