/*
 * Logs the courier out with reason PERMANENTLY_BANNED, through the observer's logout use case.
 */
package courier.ban.state

import auth.model.LogoutReason

class PermanentBanLogoutAction(private val observer: PermanentBanObserver) {
    suspend fun logoutPermanentlyBanned() {
        observer.logoutUseCase.logout(LogoutReason.PERMANENTLY_BANNED)
    }
}
