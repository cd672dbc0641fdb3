package app.network.retry.annotation

/**
 * Marks a `retrofit2` service function whose calls should be retried.
 * @property retryCount Number of retry attempts.
 */
@kotlin.annotation.Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Retry(val retryCount: Int = 5)
