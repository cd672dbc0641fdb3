package network.retrofit.adapter.internal

/**
 * The retry configuration.
 *
 * @param retryCount the maximum retries count.
 * @param initialDelay the initial delay before the first retry in milliseconds.
 * @param maxDelay the maximum delay between retries in milliseconds.
 * @param backoffFactor the multiplier for the delay between retries.
 */
internal class RetryConfig(
    val retryCount: Int,
    val initialDelay: Long, // in milliseconds
    val maxDelay: Long, // in milliseconds
    val backoffFactor: Double
)
