package app.data.api.helper

import auth.model.AuthRepository
import app.courier.domain.usecase.LogoutUseCase
import auth.model.LogoutReason
import kotlinx.coroutines.runBlocking

// File: app/data/api/helper/UnauthorizedResponseHandler.kt

class UnauthorizedResponseHandler(
    private val sessionCache: AuthRepository,
    val logoutUseCase: LogoutUseCase
) {
    private val lock = Any()

    /** A 401 while logged in: the token expired; logs the courier out (once, whatever the calls in flight). */
    fun handle(code: Int) {
        if (code != 401) return
        synchronized(lock) {
            // runBlocking holds the lock until logout finishes, so other 401s wait, then find the
            // courier logged out and skip.
            if (sessionCache.isLoggedIn()) runBlocking { LogoutCoroutine(this@UnauthorizedResponseHandler, LogoutReason.TOKEN_EXPIRED)() }
        }
    }
}
