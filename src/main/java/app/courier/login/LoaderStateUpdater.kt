/*
 * Mirrors each login state into the loader, the login button and the resend-code button for as
 * long as it is collected.
 */
package app.courier.login

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.collect

class LoaderStateUpdater(
    private val fragment: LoginFragment,
) {
    suspend fun observe() {
        fragment.viewModel.state
            .collect { state ->
                fragment.binding?.apply {
                    loader.isVisible = state.progressBarVisible
                    buttonLoginAction.isEnabled = state.buttonEnabled
                    buttonResendCode.isVisible = state.resendSMSVisible
                }
            }
    }
}
