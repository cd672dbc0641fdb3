/*
 * Single message variant carrying a replacement list of profile items.
 */
package app.courier.ui.profile.mvi

import app.courier.profile.ProfileItem

sealed class ProfileMessage {
    data class UpdateItems(val items: List<ProfileItem>) : ProfileMessage()
}
