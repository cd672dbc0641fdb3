package app.courier.di.dayHistory

import app.courier.push.NotificationType
import ua.obdavo.app.courier.utils.emitLazily

internal suspend fun WeekBalanceViewModel.onTipsNotification(tips: NotificationType.Tips) {
    val balance = getDayBalanceForDateUseCase.execute(tips.date) ?: return
    tipsFlow.emitLazily(balance)
}
