// Stand-in names for Lyft Kronos' clock (com.lyft.kronos.KronosClock) as app/time/adapter calls it:
// a() syncs with NTP, b() reads the current time; hands on to the real Kronos clock.
package w.h.a

import com.lyft.kronos.KronosClock

class c(private val clock: KronosClock) {
    fun a() {
        clock.sync()
    }

    fun b(): d = clock.getCurrentTime().let { d(it.posixTimeMs, it.timeSinceLastNtpSyncMs) }
}

/** Kronos' KronosTime: the time and how long since the last NTP sync (null before one). */
class d(@JvmField val a_5: Long, @JvmField val b: Long?)
