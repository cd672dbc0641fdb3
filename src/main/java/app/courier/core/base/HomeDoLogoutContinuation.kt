/*
 * Logs the courier out in two steps: first sets the courier offline through setOnline with
 * CompletedOutcome, and only if that succeeds calls the logout use case. The logout's Result is
 * converted to an ApiResult so both steps report errors the same way, and any failure is emitted
 * as ErrorGeneric with false.
 */
package app.courier.core.base

import auth.model.LogoutReason
import app.model.ApiResult.ApiFailure
import app.model.ApiResult.ApiSuccess
import app.model.Result as CallResult
import app.courier.order.Courier
import app.courier.order.Outcome
import ua.obdavo.app.courier.ui.home.HomeViewModel
import java.io.IOException

@DebugMetadata(
    f = "HomeViewModel.kt",
    l = [275, 277, 289, 290],
    c = "ua.obdavo.app.courier.ui.home.HomeViewModel\$doLogout\$1",
    m = "invokeSuspend"
)
class HomeDoLogoutContinuation(
    private val viewModel: HomeViewModel
) {
    suspend fun execute() {
        // If this fails, logoutUseCase.logout is never called.
        val setOfflineResult = viewModel.setOnline(Outcome.CompletedOutcome)

        when (setOfflineResult) {
            is ApiSuccess -> {
                val courier: Courier = setOfflineResult.value

                val logoutResult = when (val result = viewModel.logoutUseCase.logout(LogoutReason.USER)) {
                    is CallResult.Success -> ApiSuccess(result.data)
                    is CallResult.Failure -> when (val error = result.throwable) {
                        is IOException -> ApiFailure.NetworkError(error)
                        else -> ApiFailure.ApiExceptionFailure(error)
                    }
                }

                when (logoutResult) {
                    is ApiSuccess -> {
                        // A successful logout emits ShowFakeGpsWarning as its only event.
                        viewModel.eventChannel.emit(HomeViewModel.HomeEvent.ShowFakeGpsWarning)
                    }
                    is ApiFailure -> {
                        viewModel.eventChannel.emit(
                            HomeViewModel.HomeEvent.ErrorGeneric(logoutResult, false)
                        )
                    }
                }
            }
            is ApiFailure -> {
                viewModel.eventChannel.emit(HomeViewModel.HomeEvent.ErrorGeneric(setOfflineResult, false))
            }
        }
    }
}
