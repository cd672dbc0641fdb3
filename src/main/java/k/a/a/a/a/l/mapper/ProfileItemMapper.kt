package k.a.a.a.a.l.mapper

import app.courier.profile.ProfileItem
import javax.inject.Inject
import k.a.a.a.a.l.item.ProfileHeaderItem
import k.a.a.a.a.l.item.ProfileRowItem
import w.m.a.h

class ProfileItemMapper @Inject constructor() {

    // The list rows of the profile items: the header, then one row per icon item
    fun map(items: List<ProfileItem>): List<h> = items.map {
        // The when has no else branch, so every profile item kind must have a row type.
        when (it) {
            is ProfileItem.Header -> ProfileHeaderItem(it)
            is ProfileItem.IconItem -> ProfileRowItem(it)
        }
    }
}
