/*
 * Builds the ordered list of rows shown on the courier profile screen from the courier's data, the
 * notifications flag, a country check for "UA" and a developer-settings check. Optional rows drop
 * out through listOfNotNull, so the list holds eight to ten items.
 */
package app.courier.profile

import app.courier.order.Courier

internal suspend fun GetProfileItemsUseCase.getProfileItems(
    courier: Courier,
    notificationsEnabled: Boolean,
): List<ProfileItem> {
    // The result counts as true only for an ApiSuccess whose value is true; a failure, another
    // result type or a null value gives false, which leaves the FAQ row out.
    val atUkraine = (isCourierAtUkraineUseCase.isCourierAtCountryUseCase.invoke("UA") as? app.model.ApiResult.ApiSuccess<*>)?.value as Boolean? == true
    // The row offers the opposite of the current setting: when notifications are enabled, it
    // offers to turn them off.
    val notificationsItem = if (notificationsEnabled) ProfileItem.NotificationsOffItem else ProfileItem.NotificationsOnItem
    val faqItem = if (atUkraine) ProfileItem.FaqItem else null
    val devSettingsItem = if (instrumentManager.a()) ProfileItem.DevSettingsItem else null

    // Order is fixed. For example, with atUkraine true and instrumentManager.a() false, the list
    // has nine items, and the FAQ row sits between MapByDefaultItem and ComplainItem.
    return listOfNotNull(
        ProfileItem.Header(courier.firstName, courier.lastName, courier.state),
        ProfileItem.BalanceItem,
        ProfileItem.SupportItem,
        ProfileItem.MapByDefaultItem,
        faqItem,
        ProfileItem.ComplainItem,
        ProfileItem.FeedbackItem,
        ProfileItem.PublicTermsItem,
        notificationsItem,
        devSettingsItem,
    )
}
