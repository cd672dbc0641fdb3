/*
 * Maps a retry attempt number to a delay that grows exponentially up to a cap.
 */
package network.retry

sealed class BackoffStrategy {
    abstract fun delayFor(attempt: Int): Long

    class ExponentialBackoff(
        private val initialDelay: Long = 2000,
        private val maxDelay: Long = 30000,
        private val multiplier: Double = 2.0
    ) : BackoffStrategy() {
        override fun delayFor(attempt: Int): Long {
            var delay = initialDelay
            // With the defaults, attempt 2 gives 8000 and attempt 4 gives 30000 instead of 32000;
            // zero or negative attempts return initialDelay.
            repeat(attempt) {
                delay = (delay * multiplier).toLong().coerceAtMost(maxDelay)
            }
            return delay
        }
    }
}
