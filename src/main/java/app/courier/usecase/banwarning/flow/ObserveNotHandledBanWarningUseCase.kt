/*
 * Decides whether a ban warning was already handled by comparing its signature with the last
 * handled signature in the session cache.
 */
package app.courier.usecase.banwarning.flow

import auth.model.AuthRepository
import app.courier.domain.repository.ShiftRepository
import app.courier.order.BanWarning
import kotlinx.coroutines.CoroutineDispatcher

class ObserveNotHandledBanWarningUseCase(
    val courierRepository: ShiftRepository,
    private val sessionCache: AuthRepository,
    val ioDispatcher: CoroutineDispatcher
) {

    suspend fun isAlreadyHandled(banWarning: BanWarning): Boolean {
        return sessionCache.getLastHandledBanWarningSignature() == banWarning.signature
    }
}
