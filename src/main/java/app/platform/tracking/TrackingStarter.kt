/*
 * Single-method contract for launching background tracking, implemented by AppEventTracker.
 */
package app.platform.tracking

// File: app/platform/tracking/TrackingStarter.kt

interface TrackingStarter {
    fun start()
}
