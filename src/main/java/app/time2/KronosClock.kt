/*
 * A clock that can be synced and read in milliseconds.
 */
package app.time2

interface KronosClock {
    fun sync()
    fun currentTimeMs(): Long
}
