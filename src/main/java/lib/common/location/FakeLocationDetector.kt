package lib.common.location

/**
 * Tells whether the device reports fake (mock) locations.
 */
interface FakeLocationDetector
