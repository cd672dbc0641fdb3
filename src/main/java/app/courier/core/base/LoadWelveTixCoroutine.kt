package app.courier.core.base

import app.model.ApiResult
import ua.obdavo.app.courier.ui.home.HomeFragmentViewModel

suspend fun HomeFragmentViewModel.updateWelveTix() {
    when (val results = getWelveTixUseCase.fetchWelveTix()) {
        is ApiResult.ApiSuccess -> _welveTix.value = results.data
    }
}
