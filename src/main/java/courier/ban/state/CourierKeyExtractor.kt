/*
 * Maps a courier to its email, usable as a nullable key function.
 */
package courier.ban.state

import app.courier.order.Courier

object CourierKeyExtractor : (Courier) -> String? {
    override fun invoke(courier: Courier): String? {
        return courier.email
    }
}
