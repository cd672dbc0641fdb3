package app.courier.login

import kotlinx.coroutines.delay
import ua.obdavo.app.courier.ui.login.LoginFragmentViewModel
import java.util.concurrent.TimeUnit

/**
 * Waits the configured resend delay and then sets [LoginState.resendAllowed]
 * based on whether an OTP was actually sent, finally clearing [resendJob] so
 * a new timer can be started.
 */
class ResendTimerCoroutine(
    private val viewModel: LoginFragmentViewModel,
    private val delaySec: Long
) {
    suspend operator fun invoke() {
        // For example, a delaySec of 60 waits 60000 ms.
        val delayInMillis = TimeUnit.SECONDS.toMillis(delaySec)
        delay(delayInMillis)
        synchronized(viewModel) {
            val current = viewModel.state.value
            // The resend option appears only if an OTP was sent by the time the wait ends.
            viewModel.state.value = current.copy(resendSMSVisible = current.otpSent)
        }
        // Cleared last, so the job counts as running until the state is updated.
        viewModel.resendJob = null
    }
}
