package courier.location.usecase

import android.location.Location

/**
 * Simple non thread safe holder for last location during location updates
 */
class LastLocationHolder {
    // pair of time and Location
    var lastFix: Pair<Long, Location>? = null
}
