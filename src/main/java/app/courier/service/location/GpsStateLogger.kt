/*
 * Logs each GPS-enabled flag under the location view model's shared tag.
 */
package app.courier.service.location

import timber.log.Timber

internal class GpsStateLogger : Function1<Boolean, Unit> {
    override fun invoke(gpsEnabled: Boolean) {
        Timber.tag("CourierLocationVM").i("GPS enabled: $gpsEnabled")
    }
}
