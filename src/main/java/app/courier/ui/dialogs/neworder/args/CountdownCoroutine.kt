package app.courier.ui.dialogs.neworder.args

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CountdownCoroutine(
    private val collector: FlowCollector<Long>,
    private val durationSeconds: Long
) {
    suspend operator fun invoke() {
        var timeLeft = durationSeconds
        while (timeLeft > 0) {
            delay(TimeUnit.SECONDS.toMillis(1L))
            timeLeft--
            collector.emit(timeLeft)
        }
    }
}
