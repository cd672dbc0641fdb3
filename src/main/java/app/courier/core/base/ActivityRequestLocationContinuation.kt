package app.courier.core.base

import app.courier.model.CallResult
import ua.obdavo.app.courier.ui.home.HomeActivityViewModel
import w.g.c.w.l.u1

@DebugMetadata(
    f = "HomeActivityViewModel.kt",
    l = [63],
    c = "ua.obdavo.app.courier.ui.home.HomeActivityViewModel\$requestLocation\$1",
    m = "invokeSuspend"
)
class ActivityRequestLocationContinuation(
    private val viewModel: HomeActivityViewModel
) {
    suspend fun execute() {
        // The wrapped result of the request is not used.
        runCatching {
            viewModel.locationProvider.u1(requestNew = true)
        }.fold(
            onFailure = { error -> CallResult.Failure(error) },
            onSuccess = { location -> CallResult.Success(location) }
        )
    }
}
