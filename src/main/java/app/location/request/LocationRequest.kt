package app.location.request

/** How precise the location must be; [HIGH_ACCURACY] is the GPS, the others the network's. */
enum class Priority {
    HIGH_ACCURACY,
    BALANCED_POWER_ACCURACY,
    LOW_POWER
}

/** A request for location updates: every [intervalMillis], not more often than [intervalMinMillis], at most [numUpdates]. */
class LocationRequest(
    val intervalMillis: Long,
    val intervalMinMillis: Long = intervalMillis,
    val priority: Priority,
    val numUpdates: Int = Int.MAX_VALUE
)

/** Location updates that start at [initialInterval] and go on at [interval]. */
class PriorityProvider(val initialInterval: Long, val interval: Long, val priority: Priority)
