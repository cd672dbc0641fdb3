package app.courier.detail.coroutines

sealed class CheckState {
    data class Data(val checked: Boolean) : CheckState()
    object Unchecked : CheckState()
}
