/*
 * Holds the server's JSON for one courier order and converts it into the domain Order. The
 * generated Moshi adapter reads the snake_case keys named in the @Json annotations into nullable
 * properties. Only id and countryCode have no default, so every other key may be missing. toOrder
 * then builds the domain tree. Nested network objects are converted either through their own
 * conversion methods or by building ContactDetails, CourierStateTimestamps and the OrderItem
 * hierarchy inline. Raw doubles become BalanceValue amounts tied to a currency.
 */
package ua.obdavo.app.courier.data.models

import app.courier.order.ContactDetails
import app.courier.order.CourierStateTimestamps
import app.courier.order.ItemOption
import app.courier.order.Modifier
import app.courier.order.OrderItem
import app.courier.order.OrderItemOption
import app.courier.order.OrderModifier
import app.courier.order.Variation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import ua.obdavo.app.courier.domain.models.Order
import app.model.CurrencyUnit
import app.model.BalanceValue

/**
 * The generated adapter calls this constructor, so a missing key takes the default shown here. id
 * and countryCode have no default and must be present in the JSON.
 */
@JsonClass(generateAdapter = true)
class NetworkOrder(
    @param:Json(name = "id")
    val id: Long,
    @param:Json(name = "ui_id")
    val uiId: String? = null,
    @param:Json(name = "courier")
    val courier: NetworkCourier? = null,
    @param:Json(name = "user")
    val user: NetworkUser? = null,
    @param:Json(name = "supplier")
    val supplier: NetworkSupplier? = null,
    @param:Json(name = "currency_code")
    val currency: String? = null,
    @param:Json(name = "price")
    val price: Double? = null,
    @param:Json(name = "delivery_price")
    val deliveryPrice: Double? = null,
    @param:Json(name = "discount")
    val discount: Double? = null,
    @param:Json(name = "paid_by_bonuses")
    val paidByBonus: Double? = null,
    @param:Json(name = "supplier_state")
    val supplierState: String? = null,
    @param:Json(name = "courier_state")
    val courierState: String? = null,
    @param:Json(name = "created_at")
    val createdAt: Date? = null,
    @param:Json(name = "updated_at")
    val updatedAt: Date? = null,
    @param:Json(name = "accept_by_courier_until")
    val acceptDeadLine: Date? = null,
    @param:Json(name = "preparation_time")
    val preparationTime: Int? = null,
    @param:Json(name = "delivery_scheduled_at")
    val deliverySchedule: Date? = null,
    @param:Json(name = "courier_state_timestamps")
    val courierStateTimestamps: NetworkCourierStateTimestamps? = null,
    @param:Json(name = "ordered_items")
    val orderedItems: List<NetworkOrderItem>? = null,
    @param:Json(name = "comment_for_courier")
    val commentForCourier: String? = null,
    @param:Json(name = "payment_type")
    val paymentType: String? = null,
    @param:Json(name = "delivery_payer")
    val deliveryPayer: String? = null,
    @param:Json(name = "change_for")
    val changeFor: Int? = null,
    @param:Json(name = "courier_reward")
    val courierReward: Double? = null,
    @param:Json(name = "pick_up_order_until")
    val pickUpOrderUntil: Date? = null,
    @param:Json(name = "assigned_by")
    val assignedBy: String? = null,
    @param:Json(name = "for_balance")
    val isForBalance: Boolean? = null,
    @param:Json(name = "country_code")
    val countryCode: String,
) {
    // Each nullable top-level field goes through ?.let, so a null in the JSON stays null in the
    // Order. The one exception is isForBalance, which becomes false. Inside ordered items the
    // fields are non-null and are mapped directly; only a modifier's alcohol flag falls back to
    // false.
    fun toOrder(): Order {
        // This local shadows the currency property, so every later use of currency in this
        // function means the resolved unit, not the raw code. One unit is shared by price,
        // deliveryPrice, discount, paidByBonus, changeFor and courierReward.
        val currency = CurrencyUnit.fromCode(this.currency, CurrencyUnit.UAH)

        return Order(
            id = id,
            uiId = uiId,
            courier = courier?.toDomain(),
            user = user?.let {
                // listOfNotNull drops missing name parts before joining, so no stray space
                // appears. For example, firstName "A" with lastName "B" gives "A B", and firstName
                // "A" with lastName null gives "A".
                ContactDetails(
                    id = it.id,
                    phone = it.phone,
                    line1 = it.address,
                    // the client's name and position, as the order details read them
                    city = listOfNotNull(it.firstName, it.lastName).joinToString(" "),
                    region = it.latitude,
                    postalCode = it.longitude,
                )
            },
            supplier = supplier?.toDomainSupplier(),
            currency = currency,
            price = price?.let { BalanceValue.of(it, currency) },
            deliveryPrice = deliveryPrice?.let { BalanceValue.of(it, currency) },
            discount = discount?.let { BalanceValue.of(it, currency) },
            paidByBonus = paidByBonus?.let { BalanceValue.of(it, currency) },
            supplierState = supplierState,
            courierState = courierState,
            createdAt = createdAt,
            updatedAt = updatedAt,
            acceptanceDeadline = acceptDeadLine,
            preparationTime = preparationTime,
            deliverySchedule = deliverySchedule,
            courierStateTimestamps = courierStateTimestamps?.let {
                // The arguments are passed by position, so their order must match the
                // CourierStateTimestamps constructor: accepted, arrived at supplier, picked up,
                // arrived at user, confirmed by courier. Swapping two lines would silently swap
                // timestamps.
                CourierStateTimestamps(
                it.acceptedByCourierAt,
                it.arrivedToSupplierAt,
                it.orderPickedUpAt,
                it.arrivedToUserAt,
                it.deliveryConfirmedByCourierAt
            ) },
            orderedItems = orderedItems?.map {
                OrderItem(
                    id = it.id,
                    orderId = it.orderId,
                    variation = Variation(
                        id = it.variation.id,
                        title = it.variation.title,
                        price = BalanceValue.of(it.variation.price, CurrencyUnit.fromCode(it.variation.currency, CurrencyUnit.UAH)),
                        status = it.variation.status,
                        alcohol = it.variation.alcohol,
                        units = it.variation.units.map { unit -> unit.toDomain() }
                    ),
                   amount = it.amount,
                   orderedItemOptions = it.orderedItemOptions.map { option ->
                       OrderItemOption(
                           id = option.id,
                           amount = option.amount,
                           itemOption = ItemOption(
                               id = option.itemOption.id,
                               title = option.itemOption.title,
                               price = BalanceValue.of(option.itemOption.price, CurrencyUnit.fromCode(option.itemOption.currency, CurrencyUnit.UAH)),
                               alcohol = option.itemOption.alcohol,
                               units = option.itemOption.units.map { unit -> unit.toDomain() }
                           )
                       )
                   },
                   orderedModifiers = it.orderedModifiers.map { modifier ->
                       OrderModifier(
                           id = modifier.id,
                           amount = modifier.amount,
                           price = BalanceValue.of(modifier.price, CurrencyUnit.fromCode(modifier.currency, CurrencyUnit.UAH)),
                           modifier = Modifier(
                               id = modifier.modifier.id,
                               title = modifier.modifier.title,
                               alcohol = modifier.modifier.alcohol ?: false,
                               units = modifier.modifier.units.map { unit -> unit.toDomain() }
                           )
                       )
                   }
                )
            },
            commentForCourier = commentForCourier,
            paymentType = paymentType,
            deliveryPayer = deliveryPayer,
            changeFor = changeFor?.let { BalanceValue.of(it, currency) },
            courierReward = courierReward?.let { BalanceValue.of(it, currency) },
            pickUpOrderUntil = pickUpOrderUntil,
            assignedBy = assignedBy,
            isForBalance = isForBalance ?: false,
            countryCode = countryCode,
        )
    }
}
