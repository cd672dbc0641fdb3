/*
 * Defines per-country settings read from JSON: support and partner phone numbers, chat links,
 * currency, promocode and tip options, registration and receipt flags, and Stripe data.
 */
package com.selronix.models.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parameters with defaults may be absent from the JSON: the two lists, partnerUserPhone,
 * supportChats, both link fields, currencyCode and tips. The price and the four flags have no
 * default and must be present. stripe has no default but is nullable.
 */
@JsonClass(generateAdapter = true)
class CountryInfoResponse(
    @Json(name = "support_phone_numbers") val supportPhoneNumbers: List<String> = listOf(),
    @Json(name = "partner_support_phones") val partnerSupportPhones: List<String> = listOf(),
    @Json(name = "partner_user_phone") val partnerUserPhone: String? = null,
    @Json(name = "support_chats") val supportChats: SupportChatsResponse? = null,
    @Json(name = "client_chat_app_links") val clientChatAppLinks: ChatAppLinksResponse? = null,
    @Json(name = "courier_chat_app_links") val courierChatAppLinks: ChatAppLinksResponse? = null,
    @Json(name = "currency_code") val currencyCode: String? = null,
    @Json(name = "minimal_order_price_to_use_promocode") val minPriceToUsePromocode: Double,
    @Json(name = "tips") val tips: TipsOptionsResponse? = null,
    @Json(name = "promocodes_enabled") val promocodesEnabled: Boolean,
    @Json(name = "referral_promocodes_enabled") val referralPromocodesEnabled: Boolean,
    @Json(name = "email_required_in_registration_flow") val emailRequired: Boolean,
    @Json(name = "receipt_sending_enabled") val receiptSendingEnabled: Boolean,
    @Json(name = "stripe") val stripe: StripeResponse?
)
