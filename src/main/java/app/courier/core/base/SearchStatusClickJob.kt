package app.courier.core.base

import ua.obdavo.app.courier.ui.home.HomeFragmentViewModel

internal suspend fun HomeFragmentViewModel.onSearchStatusClick() {
    val isOnline = this.isCourierOnline()
    homeAnalytics.logExpeditionStatusClick(isOnline)
}
