/*
 * A Task whose run only starts the injected app events tracker, doing nothing else.
 */
package auth.observer

import app.platform.tracking.TrackingStarter
import auth.listener.Task

internal class AppEventsObserver(
    private val appEventsTracker: TrackingStarter,
) : Task {
    override fun run() {
        appEventsTracker.start()
    }
}
