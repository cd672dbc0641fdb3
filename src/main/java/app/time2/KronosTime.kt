/*
 * A clock reading in POSIX milliseconds, with the time since the last NTP sync, which may be null.
 */
package app.time2

data class KronosTime(
    val posixTimeMs: Long,
    val timeSinceLastNtpSyncMs: Long?,
)
