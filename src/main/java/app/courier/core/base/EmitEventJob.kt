package app.courier.core.base

import ua.obdavo.app.courier.ui.home.HomeFragmentViewModel

internal suspend fun HomeFragmentViewModel.emitEvent(event: BonusesNavigation)
{
    loadBonusesEvents.emit(event)
}
