/*
 * A Task whose run asks the Kronos clock to sync in the background.
 */
package auth.observer

import auth.listener.Task
import com.lyft.kronos.KronosClock

internal class ClockSyncObserver(private val kronosClock: KronosClock) : Task {
    override fun run() {
        kronosClock.syncInBackground()
    }
}
