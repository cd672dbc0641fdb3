/*
 * Holds five optional Date values mapped from snake_case JSON keys. Each defaults to null, so any
 * subset of the keys may be absent.
 */
package ua.obdavo.app.courier.data.models

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkCourierStateTimestamps(
    @Json(name = "accepted_by_courier_at") val acceptedByCourierAt: Date? = null,
    @Json(name = "arrived_to_supplier_at") val arrivedToSupplierAt: Date? = null,
    @Json(name = "order_picked_up_at") val orderPickedUpAt: Date? = null,
    @Json(name = "arrived_to_user_at") val arrivedToUserAt: Date? = null,
    @Json(name = "delivery_confirmed_by_courier_at") val deliveryConfirmedByCourierAt: Date? = null,
)
