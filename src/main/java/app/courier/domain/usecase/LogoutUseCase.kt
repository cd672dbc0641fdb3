/*
 * Logs the courier out: the session is cleared with the given reason, the active shift is reset,
 * and an analytics event is sent only for an expired token.
 */
package app.courier.domain.usecase

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import auth.model.AuthRepository
import auth.model.LogoutReason
import k.a.a.a.x.notifications.SupportDataSource
import app.courier.domain.repository.active.ActiveShiftHolder
import app.model.Result as ApiResponse

class LogoutUseCase(
    private val sessionCache: AuthRepository,
    private val analyticsLogger: AnalyticsLogger,
    private val messagingClient: SupportDataSource,
    private val courierCache: ActiveShiftHolder
) {
    suspend fun logout(reason: LogoutReason): ApiResponse<Unit> {
        sessionCache.clearSession(reason)
        courierCache.setActiveShift(null)
        if (reason == LogoutReason.TOKEN_EXPIRED) {
            analyticsLogger.logEvent(AnalyticsEvent("courier_login_token_expired", emptyMap()))
        }
        // Local state is cleared first, so only the outcome of the token deletion reaches the
        // caller.
        return messagingClient.deleteMessagingToken()
    }
}
