/*
 * Decides whether one location fix should be sent. It compares the fix with the previous fix kept
 * in the shared LastLocationHolder and stores the new fix when it passes. Only then does it call
 * setLocation on the repository; the very first fix is always stored and sent.
 */
package courier.location.usecase

import android.location.Location
import timber.log.Timber

class LocationUpdateInvoker(
    private val useCase: ProcessLocationUpdateUseCase,
    private val location: Location
) {
    // 80 km/h in m/s
    private val BOUND_SPEED = 22.222221f
    // minimal 10 m difference
    private val BOUND_DISTANCE = 10f
    // 2 mins
    private val BOUND_TIME = 120 * 1000L

    /**
     * Returns setLocation's result when the fix passes, otherwise Unit. Because && binds tighter
     * than ||, a fix passes when it moved over 10 m at no more than 80 km/h, or when two minutes
     * have passed. For example, 50 m in 5000 ms is 10 m/s, so it passes.
     */
    suspend operator fun invoke(): Any? {
        val lastFix = useCase.locationFilterUseCase.lastFix

        val needToSave = if (lastFix == null) {
            useCase.locationFilterUseCase.lastFix = Pair(System.currentTimeMillis(), location)
            true
        } else {
            val (lastTime, lastLocation) = lastFix
            val distance = lastLocation.distanceTo(location)
            // A zero gap makes the speed Infinity or NaN, so in that case only the two-minute rule
            // can pass.
            val timeDifference = (System.currentTimeMillis() - lastTime).toFloat()

            // time difference is in ms, speed bound is in m/s
            val needToSend =
                (distance / (timeDifference / 1000)) <= BOUND_SPEED
                    && distance > BOUND_DISTANCE || timeDifference >= BOUND_TIME
            if (needToSend) {
                useCase.locationFilterUseCase.lastFix = Pair(System.currentTimeMillis(), location)
            }
            needToSend
        }
        return if (needToSave) {
            Timber.tag("ProcessLocationUpdateUC").i("Location satisfies precondition, sending location.")
            useCase.courierRepository.setLocation(location.latitude, location.longitude)
        } else {
            Timber.tag("ProcessLocationUpdateUC").w("Location does not satisfies precondition, skip sending.")
            Unit
        }
    }
}
