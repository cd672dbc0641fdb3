/*
 * Emits from right away, then emits each later whole second after a delay, and stops before until
 * is emitted. If from is at or after until, only from is emitted.
 */
package app.courier.core.base

import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<LocalDateTime>.tickFromUntil(
    from: LocalDateTime,
    until: LocalDateTime
) {
    var iteration = from
    this.emit(iteration)

    while (true) {
        iteration = iteration.plusSeconds(1)
        if (iteration >= until) iteration = until

        val completed = iteration == until
        if (completed) {
            break
        }

        // Example: with until 2.5 s after from, the waits are 1000 ms, then 500 ms.
        val rest = TimeUnit.SECONDS.toMillis(1L)
            .coerceAtMost(Duration.between(iteration, until).toMillis())
        delay(rest)

        this.emit(iteration)
    }
}
