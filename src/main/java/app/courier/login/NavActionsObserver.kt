/*
 * Navigates to the next screen once verification succeeds and ignores every other verification
 * status.
 */
package app.courier.login

import app.label.ids.LabelIds
import app.notifications.navigateSafely
import kotlinx.coroutines.flow.receiveAsFlow

class NavActionsObserver(
    private val fragment: LoginFragment,
) {
    suspend fun observe() {
        // verifyStatus is read as a channel, so each status reaches only one collector.
        fragment.viewModel.verifyStatus.receiveAsFlow().collect { status ->
            if (status is VerifyStatus.VerifySucceeded) {
                fragment.navController.navigateSafely(LabelIds.BasicLabelIds.secondId)
            }
        }
    }
}
