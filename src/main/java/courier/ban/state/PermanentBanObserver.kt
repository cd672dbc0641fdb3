/*
 * Holds the repositories and logout use case that BanFilterFlow and PermanentBanLogoutAction reach
 * through it.
 */
package courier.ban.state

import app.courier.domain.repository.ShiftRepository
import app.courier.domain.usecase.LogoutUseCase
import auth.model.AuthRepository

class PermanentBanObserver(
    val courierRepository: ShiftRepository,
    val sessionCache: AuthRepository,
    val logoutUseCase: LogoutUseCase
) {
}
