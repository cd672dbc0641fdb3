/*
 * Logs each fake-location flag under the tag the location view model uses.
 */
package app.courier.service.location

import timber.log.Timber

internal class FakeLocationLogger : Function1<Boolean, Unit> {

    override fun invoke(fakeLocationEnabled: Boolean) {
        Timber.tag("CourierLocationVM").i("Fake location detected: $fakeLocationEnabled")
    }
}
