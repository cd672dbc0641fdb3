/*
 * Writes a pair into viewModel.viewState by copying the current state, reading the first value as
 * GPS enabled and the second as network available; all other fields are kept.
 */
package ua.obdavo.app.courier.ui.detail

class UpdateStateAction(
    private val viewModel: OrderDetailViewModel,
) : suspend (Pair<Boolean, Boolean>) -> Unit {

    override suspend fun invoke(value: Pair<Boolean, Boolean>) {
        val isGpsEnabled: Boolean = value.first
        val isNetworkAvailable: Boolean = value.second
        val stateFlow = viewModel.viewState
        stateFlow.value = stateFlow.value.copy(
            isNetworkAvailable = isNetworkAvailable,
            isGpsEnabled = isGpsEnabled
        )
    }
}
