/*
 * Holds an AuthRepository session cache as a public read-only property.
 */
package app.courier.usecase.banwarning.flow

import auth.model.AuthRepository

class SessionCacheHolder(val sessionCache: AuthRepository)
