/*
 * Models whether the app can currently reach what it needs. It is either Available, or a
 * MessageStatus with ready-made title and description strings, or a ReachabilityError. A
 * ReachabilityError carries string resource ids for its title and description instead of text.
 */
package app.reachability.state

import ua.obdavo.courier_app.R

sealed class ReachabilityStatus {

    object Available : ReachabilityStatus()

    class MessageStatus(
        val title: String,
        val description: String
    ) : ReachabilityStatus()

    sealed class ReachabilityError(
        val titleRes: Int,
        val descriptionRes: Int
    ) : ReachabilityStatus() {

        object NetworkError : ReachabilityError(
            R.string.reachability_error_network_title,
            R.string.reachability_error_network_description
        )

        object LocationError : ReachabilityError(
            R.string.reachability_error_location_title,
            R.string.reachability_error_location_description
        )

        /**
         * Shares the location error's description; only the title differs.
         */
        object FakeLocationError : ReachabilityError(
            R.string.fake_location_title,
            R.string.reachability_error_location_description
        )

        object TokenExpiredError : ReachabilityError(
            R.string.token_expired_title,
            R.string.token_expired_subtitle
        )
    }
}
