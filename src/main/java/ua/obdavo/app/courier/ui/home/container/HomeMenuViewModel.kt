/*
 * Exposes the menu's badge items as a StateFlow built from the notifications-enabled flow,
 * starting as an empty list.
 */
package ua.obdavo.app.courier.ui.home.container

import androidx.lifecycle.viewModelScope
import app.base.screen.BaseScreen
import k.a.a.a.a.a.homemenu.HomeMenuBadgesFlow
import k.a.a.a.a.a.homemenu.NotificationBadgeHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class HomeMenuViewModel(
    observeHomeMenuItemBadgesUseCase: NotificationBadgeHolder
) : BaseScreen() {

    val menuItems: StateFlow<Collection<Int>>

    init {
        val hasBadges: Flow<Boolean> = observeHomeMenuItemBadgesUseCase.observeNotificationsEnabledUseCase()
        // WhileSubscribed keeps the upstream active only while something collects it, and
        // emptyList is what collectors see first.
        menuItems = HomeMenuBadgesFlow(hasBadges).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }
}
