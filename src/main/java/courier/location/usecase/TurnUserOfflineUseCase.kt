/*
 * Sets the courier offline, but only while the app reports being in the background. It fetches the
 * courier and calls setOnline(false) only if verified is true. It returns true only when the
 * returned courier has verified equal to false.
 */
package courier.location.usecase

import app.model.ApiResult
import timber.log.Timber
import app.courier.common.state.ExecutionModeListener
import app.courier.domain.repository.ShiftRepository

class TurnUserOfflineUseCase(
    private val backgroundManager: ExecutionModeListener,
    private val courierRepository: ShiftRepository
) {
    suspend fun turnUserOffline(): Boolean {
        if (backgroundManager.isInBackground()) {
            val result = courierRepository.getCourier(true)
                .flatMap { courier ->
                    if (courier.verified != true) {
                        // A courier whose verified is null or false stops here as a failure, so
                        // setOnline is not called.
                        ApiResult.ApiFailure.ApiExceptionFailure(IllegalStateException("Courier is already offline."))
                    } else {
                        courierRepository.setOnline(false)
                    }
                }
            when (result) {
                is ApiResult.ApiSuccess -> return result.value.verified == false
                is ApiResult.ApiFailure -> {
                    m.a.a.a.v0.m.n1.c.V0(
                        Timber.tag("TurnUserOfflineUC"),
                        result,
                        "Error on logging out user on fake location."
                    )
                }
            }
        }
        // Also returns false in the foreground, and after a failure has been logged.
        return false
    }
}
