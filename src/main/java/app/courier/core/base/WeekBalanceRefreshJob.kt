/*
 * Fetches the balance for the current week range and stores it in bonusesState on success. Any
 * other result leaves the previous state unchanged.
 */
package app.courier.core.base

import app.model.ApiResult
import ua.obdavo.app.courier.ui.home.HomeFragmentViewModel

internal suspend fun HomeFragmentViewModel.refreshWeekBalance() {

    when (
        val result = getCurrentWeekBalanceUseCase.getWeekBalanceUseCase.invoke(
            getCurrentWeekBalanceUseCase.getCurrentWeekRange().first,
            getCurrentWeekBalanceUseCase.getCurrentWeekRange().second
        )
    ) {
        is ApiResult.ApiSuccess -> {
            val data = result.value
            bonusesState.value = data
        }
        else -> {
            //Ignore
        }
    }
}
