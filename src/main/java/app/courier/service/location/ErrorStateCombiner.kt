/*
 * Reduces the network, GPS and fake-location flags to one error, checking network first, then GPS,
 * then fake; e.g. no network plus fake location gives NETWORK_DISABLED.
 */
package app.courier.service.location

internal class ErrorStateCombiner : Function3<Boolean, Boolean, Boolean, LocationErrorType?> {

    override fun invoke(
        networkEnabled: Boolean,
        gpsEnabled: Boolean,
        fakeDetected: Boolean
    ): LocationErrorType? {
        return when {
            networkEnabled.not() -> LocationErrorType.NETWORK_DISABLED
            gpsEnabled.not() -> LocationErrorType.GPS_DISABLED
            fakeDetected -> LocationErrorType.GPS_FAKE
            else -> null
        }
    }
}
