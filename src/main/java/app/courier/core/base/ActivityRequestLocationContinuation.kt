/*
 * Requests one location from the view model's location provider and wraps the outcome as a success
 * or failure result.
 */
package app.courier.core.base

import app.model.Result as CallResult
import app.courier.data.repos.awaitLocation
import ua.obdavo.app.courier.ui.home.HomeActivityViewModel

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
            awaitLocation(viewModel.locationProvider)
        }.fold(
            onFailure = { error -> CallResult.Failure(error) },
            onSuccess = { location -> CallResult.Success(location) }
        )
    }
}
