/*
 * Defines the courier session store. It covers the sign-in status as a state flow, the access
 * token and courier data, ban and alert flags, and the handled manual order ids. It also holds the
 * chosen navigation app and the HTTP header lists built from the session. Implementations own the
 * single mutable status flow that observers read.
 */
package auth.model

import app.courier.order.Courier
import app.courier.order.NavigationApp
import app.network.headers.HeaderSpec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface AuthRepository {
    fun getEventFlow(): MutableStateFlow<AuthStatus>
    /**
     * By default this returns the same MutableStateFlow, typed as read-only, so a value written
     * into getEventFlow is seen by anyone collecting this flow.
     */
    fun observeStatus(): StateFlow<AuthStatus> = getEventFlow()
    fun getCurrentStatus(): Courier
    fun hasSession(): Boolean

    fun saveCourierInfo(courier: Courier?)
    fun saveTokens(accessToken: String?, uid: String?)
    fun getAccessToken(): String?

    fun isLoggedIn(): Boolean
    fun clearSession(reason: LogoutReason)

    fun getCourierMap(): NavigationApp

    fun setCourierMap(courierMap: NavigationApp)

    fun setSkipCourierMapDialog(skip: Boolean)

    fun getCourierBanInfoState(): AuthChangeType

    fun isBlocked(): Boolean
    fun setNotified(isNotified: Boolean)
    fun isReady(): Boolean
    fun markUnbanDisplayed()

    suspend fun getLastHandledBanWarningSignature(): String?
    suspend fun setLastHandledBanWarningSignature(signature: String?)

    fun getHandledManualOrderIds(): List<Long>
    fun markManualOrderHandled(orderId: Long)
    fun unmarkManualOrderHandled(orderId: Long)
    fun clearHandledManualOrderIds()

    fun getAuthHeaders(): List<HeaderSpec>
    fun getCourierAuthHeaders(): List<HeaderSpec>

    fun isMiuiAlertShown(): Boolean
    fun setMiuiAlertShown(shown: Boolean)
}
