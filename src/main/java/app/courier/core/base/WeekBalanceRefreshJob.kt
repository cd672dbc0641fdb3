package app.courier.core.base

import ua.obdavo.app.courier.ui.home.HomeFragmentViewModel

internal suspend fun HomeFragmentViewModel.refreshWeekBalance() {

    when (
        val result = getCurrentWeekBalanceUseCase.getWeekBalanceUseCase.invoke(
            getCurrentWeekBalanceUseCase.getCurrentWeekRange().first,
            getCurrentWeekBalanceUseCase.getCurrentWeekRange().second
        )
    ) {
        is w.j.d.a.c -> {
            val data = result.h
            currentWeekBalance.value = data
        }
        else -> {
            //Ignore
        }
    }
}
