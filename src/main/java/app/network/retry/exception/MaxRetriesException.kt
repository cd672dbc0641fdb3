package app.network.retry.exception

/**
 * Thrown when a request has used up its I/O retries, wrapping the causing [Throwable].
 */
class MaxRetriesException(retries: Int, cause: Throwable) : RuntimeException(
    "Request reached maximum amount of I/O retries: $retries", cause
)
