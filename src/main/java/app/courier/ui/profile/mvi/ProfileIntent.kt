/*
 * User actions on the profile screen: retry, logout, edit, or tapping one given profile item.
 */
package app.courier.ui.profile.mvi

import app.courier.profile.ProfileItem

sealed class ProfileIntent {
    object OnRetryClick : ProfileIntent()
    object OnLogoutClick : ProfileIntent()
    object OnEditClick : ProfileIntent()
    data class OnProfileItemClick(val profileItem: ProfileItem) : ProfileIntent()
}
