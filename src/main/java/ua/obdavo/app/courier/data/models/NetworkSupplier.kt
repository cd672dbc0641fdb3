package ua.obdavo.app.courier.data.models

import app.courier.order.PaymentDetails
import app.courier.order.PaymentDetails.PlaceType
import app.model.CurrencyUnit
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkSupplier(
  @Json(name = "id") val id: Long? = null,
  @Json(name = "type") val type: String? = null,
  @Json(name = "latitude") val latitude: Double? = null,
  @Json(name = "longitude") val longitude: Double? = null,
  @Json(name = "title") val title: String? = null,
  @Json(name = "address") val address: String? = null,
  @Json(name = "phone_contacts") val phones: List<String>? = null,
  @Json(name = "email_contacts") val emails: List<String>? = null,
  @Json(name = "open") val open: Boolean = false,
  @Json(name = "currency_code") val currency: String? = null
) {
  fun toDomainSupplier(): PaymentDetails = PaymentDetails(
    id = id,
    type = type?.let {
      // A type string that matches no PlaceType value becomes PlaceType.OTHER, while a null type
      // stays null; for example "xyz" maps to OTHER.
      PlaceType.values().firstOrNull { type -> type.value == it } ?: PlaceType.OTHER
    },
    price = latitude,
    tax = longitude,
    currency = CurrencyUnit.fromCode(currency, CurrencyUnit.UAH),
    name = title,
    code = address,
    tags = phones,
    options = emails,
    enabled = open
  )
}
