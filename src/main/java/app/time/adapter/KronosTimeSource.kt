/*
 * Adapts the com.lyft.kronos clock to the app's KronosClock interface. Each reading from the
 * library is copied into the app's own KronosTime, and currentTimeMs returns its POSIX
 * milliseconds.
 */
package app.time.adapter

import app.time2.KronosClock

class KronosTimeSource(private val kronos: com.lyft.kronos.KronosClock) : KronosClock {

    override fun sync() {
        kronos.sync()
    }

    fun currentTime(): app.time2.KronosTime {
        val time = kronos.getCurrentTime()

        return app.time2.KronosTime(
            posixTimeMs = time.posixTimeMs,
            timeSinceLastNtpSyncMs = time.timeSinceLastNtpSyncMs
        )
    }

    override fun currentTimeMs(): Long = currentTime().posixTimeMs
}
