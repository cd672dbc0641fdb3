package app.courier.login

import app.model.ApiResult
import ua.obdavo.app.courier.data.models.ApiError

/**
 * Sealed one-time UI events emitted by [LoginFragmentViewModel].
 */
sealed class LoginEvent {

    /**
     * Sent when no login phone can be built from the current state.
     */
    object LoginEmpty : LoginEvent()
    data class Failure(val throwable: ApiResult.ApiFailure<ApiError>) : LoginEvent()
}
