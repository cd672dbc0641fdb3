package network.retry

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * IO işlemlerinde hata durumunu tekrar dener.
 */
suspend fun <T> retryOnIO(
    retries: Int,
    block: suspend () -> T,
    backoff: BackoffStrategy
): T = withContext(Dispatchers.IO) {
    // The final attempt runs outside the loop so its IOException reaches the caller; retries of
    // one or less run block once.
    repeat(retries - 1) { attempt ->
        try {
            return@withContext block()
        } catch (e: IOException) {
            e.printStackTrace()
            // The first retry waits delayFor(0).
            delay(backoff.delayFor(attempt))  // Backoff stratejisi ile gecikme
        }
    }
    block()  // Son deneme
}
