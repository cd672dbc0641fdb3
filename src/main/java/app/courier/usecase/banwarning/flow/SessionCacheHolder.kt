package app.courier.usecase.banwarning.flow

import auth.model.AuthRepository

class SessionCacheHolder(private val sessionCache: AuthRepository)
