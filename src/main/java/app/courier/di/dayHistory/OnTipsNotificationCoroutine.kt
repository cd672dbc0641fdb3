/*
 * Looks up the day balance for a tips notification's date and emits it into tipsFlow; a null
 * result emits nothing.
 */
package app.courier.di.dayHistory

import app.courier.push.NotificationType
import app.notifications.emitLazily
import ua.obdavo.app.courier.ui.menu.history.week.WeekBalanceViewModel

internal suspend fun WeekBalanceViewModel.onTipsNotification(tips: NotificationType.Tips) {
    val balance = getDayBalanceForDateUseCase.execute(tips.date) ?: return
    emitLazily(tipsFlow, balance)
}
