package ua.obdavo.app.courier.ui.home

/** The home screen's state as HomeFragmentViewModel exposes it (it starts, and so far stays, Initial). */
sealed class HomeUiState {
    object Initial : HomeUiState()
}
