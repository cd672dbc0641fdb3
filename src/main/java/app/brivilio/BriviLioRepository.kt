/*
 * Turns a stream of fake-location verdicts into a debounced fake state that observers can collect.
 * Each verdict passes through the shared flow's onEach step, which updates two pieces of state:
 * the isFake flag and a counter of genuine readings. A fake verdict raises the flag at once, but
 * the flag drops only after ten genuine verdicts in a row. observe() combines the shared verdict
 * flow with the flag, so collecting it is what keeps the detector subscribed.
 */
package app.brivilio

import java.util.concurrent.atomic.AtomicInteger
import java.util.function.IntUnaryOperator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import lib.common.location.FakeLocationDetector
import lib.common.location.detector.FakeLocationDetectorImpl
import timber.log.Timber

class BriviLioRepository(
    fakeLocationDetector: FakeLocationDetector
) {
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val isFake = MutableStateFlow<Boolean>(false)

    private var goodReadCount = AtomicInteger(0)

    /**
     * Shared with WhileSubscribed(3000), so the detector flow and this onEach run once for all
     * collectors and stay active three seconds after the last one stops. With no replay, late
     * collectors see only new verdicts.
     */
    private val locationFlow = (fakeLocationDetector as FakeLocationDetectorImpl).locationFakeFlow
        .onEach { isLocationFake ->
            Timber.tag("BriviLioRepository").i("Last location fake: $isLocationFake")
            // Any fake verdict breaks the run of genuine ones, even when the state is already
            // fake, so recovery counts from zero again.
            if (isLocationFake && goodReadCount.get() > 0) {
                Timber.tag("BriviLioRepository").d("Resetting number of good reads to 0.")
                goodReadCount.set(0)
            }
            when {
                isLocationFake && !isFake.value -> {
                    Timber.tag("BriviLioRepository").d("Setting current state as fake.")
                    isFake.value = true
                }
                !isLocationFake && isFake.value -> {
                    Timber.tag("BriviLioRepository").i("Reported location not fake, but state is.")
                    // Example: with the count at 9, a genuine verdict yields 10, which equals the
                    // limit and clears the flag. The count then stays at 10 until the next fake
                    // verdict resets it.
                    val readCount = goodReadCount.updateAndGet(GoodReadIncrementer())
                    Timber.tag("BriviLioRepository").d("Good read count: $readCount.")
                    if (readCount == GoodReadIncrementer.IMMUNOSUPPRESSION_LIMIT) {
                        Timber.tag("BriviLioRepository").i("Setting current state as not fake.")
                        isFake.value = false
                    }
                }
            }
        }.flowOn(Dispatchers.Default)
        .shareIn(scope, SharingStarted.WhileSubscribed(3000))

    /**
     * onStart supplies a first element so combine can emit the flag before the detector reports
     * anything. The verdict itself is ignored and only the flag is passed on, and each new verdict
     * re-emits the current flag, so collectors may see the same value repeatedly.
     */
    fun observe() = locationFlow.onStart { emit(false) }.combine(isFake) { last, current ->
        current
    }

    /** Increments the count of consecutive genuine readings, capped at the limit. */
    private class GoodReadIncrementer : IntUnaryOperator {
        companion object {
            const val IMMUNOSUPPRESSION_LIMIT = 10
        }

        override fun applyAsInt(operand: Int): Int {
            val result = operand + 1
            return if (result > IMMUNOSUPPRESSION_LIMIT) {
                IMMUNOSUPPRESSION_LIMIT
            } else {
                result
            }
        }
    }
}
