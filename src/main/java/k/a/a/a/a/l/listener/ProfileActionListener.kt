/*
 * Receives the profile item of a clicked row, as decor data.
 */
package k.a.a.a.a.l.listener

import app.base.screen.decor.DecorData
import app.courier.profile.ProfileItem

interface ProfileActionListener : DecorData {
    fun onAction(item: ProfileItem)
}
