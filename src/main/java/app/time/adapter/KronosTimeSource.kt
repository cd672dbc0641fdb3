package app.time.adapter

import app.time2.KronosClock
import w.h.a.c

class KronosTimeSource(private val kronos: c) : KronosClock {

    override fun sync() {
        kronos.a()
    }

    fun currentTime(): app.time2.KronosTime {
        val time = kronos.b()

        return app.time2.KronosTime(
            posixTimeMs = time.a_5,
            timeSinceLastNtpSyncMs = time.b
        )
    }

    override fun currentTimeMs(): Long = currentTime().posixTimeMs
}
