/*
 * Defines the closed set of rows a profile list can show: a header with the courier's names and
 * photos, and fixed icon rows that pair a drawable with a title string. Icon rows are singleton
 * objects, so each compares by identity and carries no per-instance data. visible defaults to
 * false, and only NotificationsOnItem sets it to true.
 */
package app.courier.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.courier.order.MultipleScaleImage
import ua.obdavo.courier_app.R

sealed class ProfileItem {

    /**
     * As a data class, two headers with equal names and photos compare equal.
     */
    data class Header(
        val firstName: String?,
        val lastName: String?,
        val photos: MultipleScaleImage?
    ) : ProfileItem()

    /**
     * visible is fixed per object through the constructor and cannot change at runtime. The two
     * notification rows share one icon and differ only by title and visible.
     */
    abstract class IconItem(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val visible: Boolean = false
    ) : ProfileItem()

    object BalanceItem : IconItem(
        iconRes = R.drawable.ic_profile_item_balance,
        titleRes = R.string.balance_screen_title
    )

    object SupportItem : IconItem(
        iconRes = R.drawable.ic_profile_item_support,
        titleRes = R.string.profile_item_support
    )

    object ComplainItem : IconItem(
        iconRes = R.drawable.ic_profile_item_complain,
        titleRes = R.string.profile_item_complain
    )

    object PublicTermsItem : IconItem(
        iconRes = R.drawable.ic_profile_item_legal_info,
        titleRes = R.string.profile_item_public_terms
    )

    object FaqItem : IconItem(
        iconRes = R.drawable.ic_faq,
        titleRes = R.string.profile_item_faq
    )

    object DevSettingsItem : IconItem(
        iconRes = R.drawable.ic_profile_item_dev_settings,
        titleRes = R.string.profile_item_dev_settings
    )

    object FeedbackItem : IconItem(
        iconRes = R.drawable.ic_profile_item_feedback,
        titleRes = R.string.profile_item_leave_feedback
    )

    object MapByDefaultItem : IconItem(
        iconRes = R.drawable.ic_profile_item_map_by_default,
        titleRes = R.string.additional_item_map_by_default
    )

    object NotificationsOnItem : IconItem(
        iconRes = R.drawable.ic_profile_item_notifications,
        titleRes = R.string.profile_item_turn_notifications_on,
        visible = true
    )

    object NotificationsOffItem : IconItem(
        iconRes = R.drawable.ic_profile_item_notifications,
        titleRes = R.string.profile_item_turn_notifications_off,
        visible = false
    )

}
