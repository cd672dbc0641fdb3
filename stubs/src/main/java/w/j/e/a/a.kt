// Stand-in name for Lyft Kronos' clock (com.lyft.kronos.KronosClock) as the app calls it: c() reads the
// current time in ms; every other member hands on to the real Kronos clock.
package w.j.e.a

import com.lyft.kronos.KronosClock

class a(private val clock: KronosClock) : KronosClock by clock {
    fun c(): Long = clock.getCurrentTimeMs()
}
