/*
 * Sends the courier's rest-after-complete choice to the repository and, if the request fails,
 * writes the supplied check state back into the view state.
 */
package app.courier.detail.coroutines

import app.model.ApiResult
import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel

class RestAfterCompleteCoroutine(
    private val viewModel: OrderDetailViewModel,
    private val rest: Boolean,
    private val message: CheckState
) {
    suspend fun invokeSuspend() {
        val result = viewModel.courierRepository.setRestAfterOrderComplete(rest)
        if (result is ApiResult.ApiFailure) {
            // copy replaces only restAfterOrderComplete and keeps every other view-state field.
            viewModel.viewState.value = viewModel.viewState.value.copy(
                restAfterOrderComplete = message
            )
        }
    }
}
