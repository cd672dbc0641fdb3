package auth.model

import app.courier.order.Courier
import app.courier.order.NavigationApp
import app.network.headers.HeaderSpec
import kotlinx.coroutines.flow.StateFlow

interface AuthRepository {
    fun observeStatus(): StateFlow<AuthStatus>
    fun getCurrentStatus(): Courier?
    fun hasSession(): Boolean

    fun saveCurrentStatus(courier: Courier)
    fun saveTokens(accessToken: String, refreshToken: String)

    fun isLoggedIn(): Boolean
    fun clearSession()
    fun logout(reason: LogoutReason)
    fun isReady(): Boolean
    fun markUnbanDisplayed()

    fun setCourierId(courierId: Long)

    fun getNavigationApp(): NavigationApp

    fun setNavigationApp(app: NavigationApp)

    var syncEnabled: Boolean

    var pendingSync: Boolean

    val authChangeType: AuthChangeType

    suspend fun updateToken(freshToken: String)
    suspend fun getFresh(): String
    val savedIds: List<Long>

    fun removeId(courierId: Long)

    fun clearCache()
    fun getDefaultHeaders(): MutableList<HeaderSpec>
    fun getHeaders(): MutableList<HeaderSpec>
}
