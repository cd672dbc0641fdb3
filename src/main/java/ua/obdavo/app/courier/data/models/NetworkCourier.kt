package ua.obdavo.app.courier.data.models

import app.courier.order.BanWarning
import app.courier.order.Courier
import app.courier.order.Message
import app.courier.order.MultipleScaleImage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.BalanceValue
import app.model.CurrencyUnit

@JsonClass(generateAdapter = true)
data class NetworkCourier(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "online") val online: Boolean? = null,
    @Json(name = "current_order_id") val orderId: Long? = null,
    @Json(name = "vehicle_type") val vehicleType: String? = null,
    @Json(name = "photo_file_name") val photo: String? = null,
    @Json(name = "photos") val photos: MultipleScaleImage,
    @Json(name = "currency_code") val currency: String? = null,
    @Json(name = "balance") val balance: String? = null,
    @Json(name = "min_remaining_balance") val minRemainingBalance: Float? = null,
    @Json(name = "rest_after_order_complete") val restAfterOrderComplete: Boolean = false,
    @Json(name = "ban_info") val banInfo: NetworkCourierBanInfo? = null,
    @Json(name = "ban_warning") val banWarning: NetworkBanWarning? = null
) {
    /**
     * Money fields are derived from the currency code. A null balance becomes zero, so the domain
     * balance is never null, and the minimum remaining balance goes through BalanceValue.of from
     * its Float.
     */
    fun toDomain(): Courier {
        // One unit, resolved from the code with UAH passed as the second argument, is shared by
        // both balances, so the two always carry the same currency.
        val currencyUnit = CurrencyUnit.fromCode(currency, CurrencyUnit.UAH)
        return Courier(
            courierId = id,
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            email = status,
            verified = online,
            photoUrl = vehicleType,
            createdAt = orderId,
            avatarUrl = photo,
            state = photos,
            balance = if (balance != null) {
                // The balance arrives as text and is parsed in the courier's unit rather than read
                // as a number.
                BalanceValue.parse(balance, currencyUnit)
            } else {
                BalanceValue.zero(currencyUnit)
            },
            remainingBalance = if (minRemainingBalance != null)
                BalanceValue.of(minRemainingBalance, currencyUnit)
            else
                BalanceValue.zero(currencyUnit),
            blocked = restAfterOrderComplete,
            banInfo = banInfo?.let {
                // Ban info and warning are mapped only when the JSON carried them; absent objects
                // stay null in the domain courier.
                Courier.BanInfo(until = it.until, reason = it.reason)
            },
            banWarning = banWarning?.let {
                BanWarning(
                    signature = it.signature,
                    message = Message(it.message.title, it.message.body, it.message.button)
                )
            }
        )
    }
}
