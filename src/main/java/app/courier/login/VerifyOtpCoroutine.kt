/*
 * Verifies the entered OTP for the login phone number through the auth repository and reports the
 * outcome on the view model's channels. The progress bar is shown before the request and hidden
 * after it. On success, the device token is sent and VerifySucceeded is emitted. On failure, the
 * result is logged, a Failure event is sent and the failure is recorded. VerifyOtpCoroutine wraps
 * this check as a suspend block that takes a scope and ignores it.
 */
package app.courier.login

import app.model.ApiResult
import kotlinx.coroutines.CoroutineScope
import m.a.a.a.v0.m.n1.c
import timber.log.Timber
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.ui.login.LoginFragmentViewModel

private suspend fun verifyOtp(viewModel: LoginFragmentViewModel) {
    // State is read once, so the phone and code that are sent are the ones present when the check
    // starts.
    val state = viewModel.currentState()
    val phoneNumber = viewModel.loginPhone(state)
    if (phoneNumber == null) {
        // When no phone number can be derived, the check stops with no request and no progress
        // bar.
        viewModel.events.trySend(LoginEvent.LoginEmpty)
        return
    }
    synchronized(viewModel) {
        viewModel.state.value = viewModel.state.value.copy(progressBarVisible = true)
    }
    val result = viewModel.authRepository.login(phoneNumber, state.otpCode)
    if (result is ApiResult.ApiSuccess) {
        val courier = result.value
        viewModel.sendDeviceTokenUseCase.sendDeviceToken()
        viewModel.verifyStatus.trySend(VerifyStatus.VerifySucceeded)
    }
    if (result is ApiResult.ApiFailure) {
        c.V0(Timber.tag("LoginFragmentVM"), result, "Error on verify OTP")
    }
    if (result is ApiResult.ApiFailure) {
        var failure: ApiResult.ApiFailure<ApiError> = result
        // An unauthorized response is passed on as an exception carrying the server's message
        if (result is ApiResult.ApiFailure.HttpError && result.code == 401) {
            val errors = result.value as ApiError?
            val errorMessage = errors?.joinMessages()
            failure = ApiResult.ApiFailure.ApiExceptionFailure(Exception(errorMessage))
        }
        viewModel.events.trySend(LoginEvent.Failure(failure))
        // The raw result is recorded, not the converted failure sent to the UI.
        viewModel.errorReporter.recordAuthFailure(result.toString())
    }
    synchronized(viewModel) {
        viewModel.state.value = viewModel.state.value.copy(progressBarVisible = false)
    }
}

/** The OTP check as the block that the login screen's listeners launch in the view model's scope. */
class VerifyOtpCoroutine(
    private val viewModel: LoginFragmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = verifyOtp(viewModel)
}
