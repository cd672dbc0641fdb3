/*
 * Emits a falling count of seconds to a flow collector, waiting one second before each value.
 */
package app.courier.ui.dialogs.neworder.args

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CountdownCoroutine(
    private val durationSeconds: Long
) : suspend (FlowCollector<Long>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Long>) {
        var timeLeft = durationSeconds
        // For durationSeconds 3 it sends 2, 1 and 0; zero or a negative duration emits nothing.
        while (timeLeft > 0) {
            delay(TimeUnit.SECONDS.toMillis(1L))
            timeLeft--
            collector.emit(timeLeft)
        }
    }
}
