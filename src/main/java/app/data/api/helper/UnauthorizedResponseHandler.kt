package app.data.api.helper

import auth.model.AuthRepository
import app.courier.domain.usecase.LogoutUseCase

// File: app/data/api/helper/UnauthorizedResponseHandler.kt

class UnauthorizedResponseHandler(
    private val sessionCache: AuthRepository,
    val logoutUseCase: LogoutUseCase
) {
    private val lock = Any()
}
