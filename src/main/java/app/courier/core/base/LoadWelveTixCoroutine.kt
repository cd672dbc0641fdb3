/*
 * Refreshes the bonus rules; only a successful result replaces the value, so on failure the
 * previous rules stay in place.
 */
package app.courier.core.base

import app.model.ApiResult
import ua.obdavo.app.courier.ui.home.HomeFragmentViewModel

suspend fun HomeFragmentViewModel.updateWelveTix() {
    when (val results = getWelveTixUseCase()) {
        is ApiResult.ApiSuccess -> bonusRules.value = results.value
        else -> Unit
    }
}
