/*
 * Logs each connectivity flag under the shared tag used by the location view model.
 */
package app.courier.service.location

import timber.log.Timber

internal class NetworkStateLogger : Function1<Boolean, Unit> {
    override fun invoke(connected: Boolean) {
        Timber.tag("CourierLocationVM").i("Connected to network: $connected")
    }
}
