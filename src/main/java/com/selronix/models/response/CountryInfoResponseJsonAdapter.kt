/*
 * Converts CountryInfoResponse to and from JSON. fromJson loops while reader.j() is true and
 * branches on reader.W(options). Each of the fourteen branches reads one key through a
 * type-specific adapter field created from the given Moshi. Keys whose parameter has a Kotlin
 * default clear a bit in mask0, while required keys are only null-checked. After the loop, the
 * values, the mask and a null marker go to a cached reflective constructor, where a required key
 * that never appeared raises an error. toJson writes all fourteen keys in declaration order.
 */
package com.selronix.models.response

import java.lang.reflect.Constructor
import w.g.c.w.l.h
import w.k.a.JsonAdapter
import w.k.a.JsonReader
import w.k.a.JsonWriter
import w.k.a.Moshi
import w.k.a.e0.Util

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class CountryInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CountryInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("support_phone_numbers",
      "partner_support_phones", "partner_user_phone", "support_chats", "client_chat_app_links",
      "courier_chat_app_links", "currency_code", "minimal_order_price_to_use_promocode", "tips",
      "promocodes_enabled", "referral_promocodes_enabled",
      "email_required_in_registration_flow", "receipt_sending_enabled", "stripe")

  /**
   * Built from h.Y2(List::class.java, String::class.java). It is shared by support_phone_numbers
   * and partner_support_phones, since both are lists of strings.
   */
  private val supportPhoneNumbersAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(h.Y2(List::class.java, String::class.java), emptySet(),
      "supportPhoneNumbers")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "partnerUserPhone")

  private val nullableSupportChatsResponseAdapter: JsonAdapter<SupportChatsResponse?> =
      moshi.adapter<SupportChatsResponse?>(SupportChatsResponse::class.java, emptySet(), "supportChats")

  private val nullableChatAppLinksResponseAdapter: JsonAdapter<ChatAppLinksResponse?> =
      moshi.adapter<ChatAppLinksResponse?>(ChatAppLinksResponse::class.java, emptySet(),
      "clientChatAppLinks")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter<Double>(Double::class.javaPrimitiveType, emptySet(), "minPriceToUsePromocode")

  private val nullableTipsOptionsResponseAdapter: JsonAdapter<TipsOptionsResponse?> =
      moshi.adapter<TipsOptionsResponse?>(TipsOptionsResponse::class.java, emptySet(), "tips")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "promocodesEnabled")

  private val stripeResponseAdapter: JsonAdapter<StripeResponse> =
      moshi.adapter<StripeResponse>(StripeResponse::class.java, emptySet(), "stripe")

  @Volatile
  private var constructorRef: Constructor<CountryInfoResponse>? = null

  /**
   * The buffer size is only a capacity hint; the built string is 41 characters.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CountryInfoResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CountryInfoResponse {
    var supportPhoneNumbers: List<String>? = null
    var partnerSupportPhones: List<String>? = null
    var partnerUserPhone: String? = null
    var supportChats: SupportChatsResponse? = null
    var clientChatAppLinks: ChatAppLinksResponse? = null
    var courierChatAppLinks: ChatAppLinksResponse? = null
    var currencyCode: String? = null
    var minPriceToUsePromocode: Double? = null
    var tips: TipsOptionsResponse? = null
    var promocodesEnabled: Boolean? = null
    var referralPromocodesEnabled: Boolean? = null
    var emailRequired: Boolean? = null
    var receiptSendingEnabled: Boolean? = null
    var stripe: StripeResponse? = null
    // Bits 0 to 6 and bit 8 track the eight parameters that have defaults: the two lists,
    // partnerUserPhone, supportChats, both link fields, currencyCode and tips. Bit 7 and bits 9 to
    // 13 belong to the price, the four flags and stripe. Those parameters have no default, so
    // their bits are never cleared.
    var mask0 = -1
    reader.c()
    while (reader.j()) {
      when (reader.W(this@CountryInfoResponseJsonAdapter.options)) {
        0 -> {
          supportPhoneNumbers = this@CountryInfoResponseJsonAdapter.supportPhoneNumbersAdapter.fromJson(reader)
          // A JSON null here throws, because the list property is not nullable. A missing key
          // instead leaves bit 0 set, and the constructor fills in the empty-list default.
          if (supportPhoneNumbers == null) {
            throw Util.unexpectedNull("supportPhoneNumbers", "support_phone_numbers", reader)
          } else {
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        }
        1 -> {
          partnerSupportPhones = this@CountryInfoResponseJsonAdapter.supportPhoneNumbersAdapter.fromJson(reader)
          if (partnerSupportPhones == null) {
            throw Util.unexpectedNull("partnerSupportPhones", "partner_support_phones", reader)
          } else {
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        }
        // Nullable fields accept a JSON null as a read value and still clear their bit. Here the
        // outcome matches the null default either way.
        2 -> {
          partnerUserPhone = this@CountryInfoResponseJsonAdapter.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          supportChats =
              this@CountryInfoResponseJsonAdapter.nullableSupportChatsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          clientChatAppLinks =
              this@CountryInfoResponseJsonAdapter.nullableChatAppLinksResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          courierChatAppLinks =
              this@CountryInfoResponseJsonAdapter.nullableChatAppLinksResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          currencyCode = this@CountryInfoResponseJsonAdapter.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        // Required fields clear no mask bit. A JSON null throws at once through
        // Util.unexpectedNull. An absent key leaves the local null until the constructor call
        // below throws through Util.missingProperty.
        7 -> {
          minPriceToUsePromocode = this@CountryInfoResponseJsonAdapter.doubleAdapter.fromJson(reader)
          if (minPriceToUsePromocode == null) {
            throw Util.unexpectedNull("minPriceToUsePromocode", "minimal_order_price_to_use_promocode", reader)
          }
        }
        8 -> {
          tips = this@CountryInfoResponseJsonAdapter.nullableTipsOptionsResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          promocodesEnabled = this@CountryInfoResponseJsonAdapter.booleanAdapter.fromJson(reader)
          if (promocodesEnabled == null) {
            throw Util.unexpectedNull("promocodesEnabled", "promocodes_enabled", reader)
          }
        }
        10 -> {
          referralPromocodesEnabled =
              this@CountryInfoResponseJsonAdapter.booleanAdapter.fromJson(reader)
          if (referralPromocodesEnabled == null) {
            throw Util.unexpectedNull("referralPromocodesEnabled", "referral_promocodes_enabled", reader)
          }
        }
        11 -> {
          emailRequired = this@CountryInfoResponseJsonAdapter.booleanAdapter.fromJson(reader)
          if (emailRequired == null) {
            throw Util.unexpectedNull("emailRequired", "email_required_in_registration_flow", reader)
          }
        }
        12 -> {
          receiptSendingEnabled =
              this@CountryInfoResponseJsonAdapter.booleanAdapter.fromJson(reader)
          if (receiptSendingEnabled == null) {
            throw Util.unexpectedNull("receiptSendingEnabled", "receipt_sending_enabled", reader)
          }
        }
        // stripe is neither null-checked nor tracked in the mask. If the key is absent, or the
        // adapter returns null, the constructor receives null for this nullable parameter.
        13 -> stripe = this@CountryInfoResponseJsonAdapter.stripeResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.b0()
          reader.c0()
        }
      }
    }
    reader.f()
    // The class list must match CountryInfoResponse's parameters in order and type, with Double
    // and Boolean as primitives, followed by the Int mask and the marker type. Any mismatch makes
    // getDeclaredConstructor throw NoSuchMethodException.
    val localConstructor: Constructor<CountryInfoResponse>? = this@CountryInfoResponseJsonAdapter.constructorRef
        ?: CountryInfoResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java,
        String::class.java, SupportChatsResponse::class.java,
        ChatAppLinksResponse::class.java, ChatAppLinksResponse::class.java,
        String::class.java, Double::class.javaPrimitiveType,
        TipsOptionsResponse::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, StripeResponse::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@CountryInfoResponseJsonAdapter.constructorRef = it }
    // Arguments are evaluated left to right, so when several required keys are missing, the one
    // reported is the earliest in the class. For example, JSON with only the price and the four
    // flags leaves mask0 at -1. Both lists then become empty, the other six defaulted fields
    // become null, and stripe is passed as null.
    val result = localConstructor!!.newInstance(
        supportPhoneNumbers,
        partnerSupportPhones,
        partnerUserPhone,
        supportChats,
        clientChatAppLinks,
        courierChatAppLinks,
        currencyCode,
        minPriceToUsePromocode ?: throw Util.missingProperty("minPriceToUsePromocode",
        "minimal_order_price_to_use_promocode", reader),
        tips,
        promocodesEnabled ?: throw Util.missingProperty("promocodesEnabled", "promocodes_enabled", reader),
        referralPromocodesEnabled ?: throw Util.missingProperty("referralPromocodesEnabled",
        "referral_promocodes_enabled", reader),
        emailRequired ?: throw Util.missingProperty("emailRequired", "email_required_in_registration_flow",
        reader),
        receiptSendingEnabled ?: throw Util.missingProperty("receiptSendingEnabled", "receipt_sending_enabled",
        reader),
        stripe,
        mask0,
        null)
    return result
  }

  /**
   * A null value throws before anything is written. Every key is written, including nullable ones
   * whose value is null, and both phone lists go through the same list adapter.
   */
  public override fun toJson(writer: JsonWriter, value: CountryInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.s("support_phone_numbers")
    this@CountryInfoResponseJsonAdapter.supportPhoneNumbersAdapter.toJson(writer,
        value.supportPhoneNumbers)
    writer.s("partner_support_phones")
    this@CountryInfoResponseJsonAdapter.supportPhoneNumbersAdapter.toJson(writer,
        value.partnerSupportPhones)
    writer.s("partner_user_phone")
    this@CountryInfoResponseJsonAdapter.nullableStringAdapter.toJson(writer,
        value.partnerUserPhone)
    writer.s("support_chats")
    this@CountryInfoResponseJsonAdapter.nullableSupportChatsResponseAdapter.toJson(writer,
        value.supportChats)
    writer.s("client_chat_app_links")
    this@CountryInfoResponseJsonAdapter.nullableChatAppLinksResponseAdapter.toJson(writer,
        value.clientChatAppLinks)
    writer.s("courier_chat_app_links")
    this@CountryInfoResponseJsonAdapter.nullableChatAppLinksResponseAdapter.toJson(writer,
        value.courierChatAppLinks)
    writer.s("currency_code")
    this@CountryInfoResponseJsonAdapter.nullableStringAdapter.toJson(writer, value.currencyCode)
    writer.s("minimal_order_price_to_use_promocode")
    this@CountryInfoResponseJsonAdapter.doubleAdapter.toJson(writer,
        value.minPriceToUsePromocode)
    writer.s("tips")
    this@CountryInfoResponseJsonAdapter.nullableTipsOptionsResponseAdapter.toJson(writer,
        value.tips)
    writer.s("promocodes_enabled")
    this@CountryInfoResponseJsonAdapter.booleanAdapter.toJson(writer, value.promocodesEnabled)
    writer.s("referral_promocodes_enabled")
    this@CountryInfoResponseJsonAdapter.booleanAdapter.toJson(writer,
        value.referralPromocodesEnabled)
    writer.s("email_required_in_registration_flow")
    this@CountryInfoResponseJsonAdapter.booleanAdapter.toJson(writer, value.emailRequired)
    writer.s("receipt_sending_enabled")
    this@CountryInfoResponseJsonAdapter.booleanAdapter.toJson(writer, value.receiptSendingEnabled)
    writer.s("stripe")
    this@CountryInfoResponseJsonAdapter.stripeResponseAdapter.toJson(writer, value.stripe)
    writer.h()
  }
}
