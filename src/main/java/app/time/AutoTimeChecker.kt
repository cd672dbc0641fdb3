package app.time

interface AutoTimeChecker {

    /** Whether the device's automatic time setting is enabled. */
    fun isAutoTimeEnabled(): Boolean
}
