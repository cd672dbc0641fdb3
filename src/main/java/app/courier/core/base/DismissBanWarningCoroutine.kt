/*
 * Marks a ban warning as handled by storing its signature in the dismiss use case's session cache.
 */
package app.courier.core.base

import ua.obdavo.app.courier.ui.home.HomeViewModel

internal suspend fun HomeViewModel.dismissCourierBanWarning(warningId: String) {
    onDismissBanWarningUseCase.sessionCache.setLastHandledBanWarningSignature(warningId)
}
