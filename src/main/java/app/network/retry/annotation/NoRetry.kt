package app.network.retry.annotation

/**
 * Marks a `retrofit2` service function whose calls should not be retried.
 */
@kotlin.annotation.Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NoRetry
