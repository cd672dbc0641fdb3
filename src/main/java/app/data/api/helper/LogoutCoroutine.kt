/*
 * Performs one logout through the handler's LogoutUseCase, passing the LogoutReason it was built
 * with.
 */
package app.data.api.helper

import auth.model.LogoutReason

// File: app/data/api/helper/LogoutCoroutine.kt

class LogoutCoroutine(
    private val handler: UnauthorizedResponseHandler,
    private val session: LogoutReason
) {
    suspend operator fun invoke() = handler.logoutUseCase.logout(session)
}
