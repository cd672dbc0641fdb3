package ua.obdavo.app.courier.data.cache.models

import java.time.Instant

/** The courier's ban as the session cache keeps it (JSON). */
data class CacheBanInfo(val until: Instant, val reason: String)
