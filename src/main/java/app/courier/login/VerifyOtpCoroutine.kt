package app.courier.login

import m.a.a.a.v0.m.n1.V0
import timber.log.Timber
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.ui.login.LoginFragmentViewModel

private suspend fun verifyOtp(viewModel: LoginFragmentViewModel) {
    val state = viewModel.currentState()
    val phoneNumber = viewModel.loginPhone(state)
    if (phoneNumber == null) {
        viewModel.events.offer(LoginEvent.LoginEmpty)
        return
    }
    synchronized(viewModel) {
        viewModel.state.value = viewModel.state.value.copy(isLoading = true)
    }
    val result = viewModel.authRepository.login(phoneNumber, state.otpCode)
    if (result is w.j.d.a.c) {
        val courier = result.h
        viewModel.sendDeviceTokenUseCase.sendDeviceToken()
        viewModel.verifyResults.offer(VerifyStatus.VerifySucceeded)
    }
    if (result is w.j.d.a.b) {
        Timber.tag("LoginFragmentVM")
            .V0(result, "Error on verify OTP")
    }
    if (result is w.j.d.a.b) {
        var failure: w.j.d.a.b<ApiError> = result
        // An unauthorized response is passed on as an exception carrying the server's message
        if (result is w.j.d.a.b.a && result.h == 401) {
            val errors = result.i as ApiError?
            val errorMessage = errors?.joinMessages()
            failure = w.j.d.a.b.c(Exception(errorMessage))
        }
        viewModel.events.offer(LoginEvent.Failure(failure))
        viewModel.errorReporter.report(result.toString())
    }
    synchronized(viewModel) {
        viewModel.state.value = viewModel.state.value.copy(isLoading = false)
    }
}
