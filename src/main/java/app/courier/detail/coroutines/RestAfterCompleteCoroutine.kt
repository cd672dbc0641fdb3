package app.courier.detail.coroutines

class RestAfterCompleteCoroutine(
    private val viewModel: OrderDetailViewModel,
    private val rest: Boolean,
    private val message: CheckState
) {
    suspend fun invokeSuspend() {
        val result = viewModel.courierRepository.startShift(rest)
        if (result is w.j.d.a.b) {
            viewModel.viewState.value = viewModel.viewState.value.copy(
                checkState = message
            )
        }
    }
}
