// Stand-in for the courier backend (the server at api.courier.example): its in-memory state and rules.
// Couriers by phone, OTP codes, tokens, online state, devices, locations, orders offered and walked through
// their courier states, and the balance, transactions and day balances that completed orders make.
// Every answer is computed from this state; JSON is written as plain maps in the shapes of the app's
// Network* models (ua/obdavo/app/courier/data/models).
package backend

import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale

/** A refused call: answered with HTTP [status] and the app's ApiError JSON. */
class ApiException(val status: Int, message: String) : RuntimeException(message)

/** One line of an offered order: a variation, its amount, its options and modifiers (title to price). */
data class OfferItem @JvmOverloads constructor(
    val title: String,
    val price: Double,
    val amount: Int = 1,
    val options: Map<String, Double> = emptyMap(),
    val modifiers: Map<String, Double> = emptyMap(),
    val alcohol: Boolean = false,
)

/** The socket channels a courier can subscribe to. */
enum class Channel { ORDERS, PROFILE }

/** One eSputnik push-status call as it was received. */
data class PushStatusRecord(val token: String, val status: String, val time: String?)

/** Courier states of an order, as the app's Order.OrderStatus parses them. */
object CourierStates {
    const val WAITING_FOR_ACCEPTANCE = "waiting_for_acceptance"
    const val ON_THE_WAY_TO_SUPPLIER = "on_the_way_to_supplier"
    const val AT_SUPPLIER_ADDRESS = "at_supplier_address"
    const val ORDER_PICKED_UP = "order_picked_up"
    const val ON_THE_WAY_TO_USER = "on_the_way_to_user_address"
    const val AT_USER_ADDRESS = "at_user_address"
    const val DELIVERY_CONFIRMED = "delivery_confirmed"
    const val REJECTED = "rejected"
}

internal class Courier(val id: Long, val phone: String) {
    var firstName = "Кур'єр"
    var lastName = phone.takeLast(4)
    var online = false
    var latitude: Double? = null
    var longitude: Double? = null
    var restAfterOrderComplete = false
    var minRemainingBalance = 0.0
    var balanceCents = 0L
    val locations = ArrayDeque<Triple<Double, Double, Instant>>()
    val devices = LinkedHashSet<String>()
    // a temporary ban, its end and reason
    var ban: Pair<Instant, String>? = null
    var blocked = false                      // banned for good: status "blocked"
    var banWarning: Map<String, Any?>? = null
}

internal class Supplier(val id: Long, val title: String, val address: String, val lat: Double, val lng: Double,
                        val type: String, val phone: String)

internal class Area(val id: Long, val title: String, val baseWage: Double, val ring: List<Pair<Double, Double>>)

internal class Transaction(val id: Int, val order: Order, val formOfPayment: String, val amountCents: Long,
                           val note: String, val shiftDate: LocalDate, val createdAt: Instant)

internal class Order(
    val id: Long, var courier: Courier, val supplier: Supplier, val items: List<OfferItem>,
    val paymentType: String, val deliveryCents: Long, val rewardCents: Long, val userAddress: String,
    val userPhone: String, val userLat: Double, val userLng: Double, val comment: String?, val changeFor: Int?,
    val preparationMinutes: Int, val createdAt: Instant, val acceptUntil: Instant,
) {
    val uiId = "#" + (id % 10000).toString().padStart(4, '0')
    var courierState = CourierStates.WAITING_FOR_ACCEPTANCE
    var supplierState = "preparing"
    var updatedAt: Instant = createdAt
    val stamps = LinkedHashMap<String, Instant>()
    var assignedBy = "system"

    /** What the user pays (the app's `price`): the items with their options and modifiers, and the delivery, in cents. */
    val priceCents: Long = deliveryCents + items.sumOf { item ->
        cents(item.price) * item.amount + (item.options.values + item.modifiers.values).sumOf { cents(it) * item.amount }
    }
    val paidByBonusCents: Long = if (paymentType == "free") priceCents else 0L
    /** What the courier takes from the user in cash (cash orders only). */
    val cashCents: Long = if (paymentType == "cash") priceCents - paidByBonusCents else 0L
    val active get() = courierState != CourierStates.REJECTED && courierState != CourierStates.DELIVERY_CONFIRMED
}

internal fun cents(value: Double): Long = Math.round(value * 100)
internal fun money(cents: Long): Double = cents / 100.0
internal fun moneyText(cents: Long): String = String.format(Locale.ROOT, "%.2f", cents / 100.0)
internal fun coordinate(value: Double): String = String.format(Locale.ROOT, "%.6f", value)
internal fun time(instant: Instant?): String? = instant?.truncatedTo(ChronoUnit.MILLIS)?.toString()

/** The server's state; every public member is called under the store's own lock. */
internal class CourierStore(private val push: (courierId: Long, channel: Channel, payload: Any) -> Unit) {
    private val random = SecureRandom()
    private val zone: ZoneId = ZoneId.systemDefault()
    private val couriers = LinkedHashMap<String, Courier>()           // by phone
    private val codes = HashMap<String, String>()                     // phone -> OTP last sent
    private val tokens = HashMap<String, Courier>()                   // token -> courier
    private val orders = LinkedHashMap<Long, Order>()
    private val transactions = ArrayList<Transaction>()
    val pushStatuses = LinkedHashMap<String, PushStatusRecord>()
    private var nextCourierId = 1L
    private var nextOrderId = 1001L

    // Suppliers, delivery areas and city bonuses are fixed lists built into the store. No call
    // adds to them or reads them from elsewhere.
    val suppliers = mutableListOf(
        Supplier(1, "Піца Челентано", "вул. Хрещатик, 15, Київ", 50.4483, 30.5225, "restaurant", "+380441110001"),
        Supplier(2, "Суші Майстер", "вул. Велика Васильківська, 72, Київ", 50.4316, 30.5153, "restaurant", "+380441110002"),
        Supplier(3, "Сільпо", "просп. Перемоги, 24, Київ", 50.4556, 30.4740, "other", "+380441110003"),
    )
    private val areas = listOf(
        Area(1, "Центр", 45.0, listOf(30.48 to 50.42, 30.56 to 50.42, 30.56 to 50.47, 30.48 to 50.47)),
        Area(2, "Оболонь", 40.0, listOf(30.47 to 50.49, 30.53 to 50.49, 30.53 to 50.53, 30.47 to 50.53)),
    )
    private val cityBonuses = listOf(20L to 200.0, 40L to 500.0, 60L to 900.0)

    // --- login ---

    fun sendCode(phone: String, method: String): String {
        val courier = couriers.getOrPut(phone) { Courier(nextCourierId++, phone) }
        val code = String.format(Locale.ROOT, "%04d", random.nextInt(10000))
        codes[phone] = code
        // The code is only printed and kept for lastCodeFor, and method appears only in that
        // printed line; nothing sends the code to the phone by SMS or any other way, as a real
        // login service would.
        println("[backend] OTP for $phone (courier ${courier.id}, by $method): $code")
        return code
    }

    fun lastCodeFor(phone: String): String? = codes[phone]

    fun verify(phone: String, code: String): Map<String, Any?> {
        val courier = couriers[phone]
        if (courier == null || codes[phone] == null) throw ApiException(422, "No code was sent to this phone number")
        if (codes[phone] != code) throw ApiException(422, "The code is wrong")
        codes.remove(phone)
        val token = ByteArray(20).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        tokens[token] = courier
        return linkedMapOf("uid" to courier.phone, "token" to token, "courier" to courierJson(courier))
    }

    /** The courier whose token is one of the words of [values] (header values, query values...). */
    fun courierFor(values: Collection<String>): Courier? =
        values.asSequence().flatMap { it.split(' ', ',', ';', '=', ':') }.firstNotNullOfOrNull { tokens[it.trim()] }

    fun courier(key: String): Courier? = couriers[key] ?: key.toLongOrNull()?.let { id -> couriers.values.find { it.id == id } }

    // --- the courier ---

    fun updateCourier(c: Courier, form: Map<String, String>): Map<String, Any?> {
        if (form.isEmpty()) throw ApiException(422, "Nothing to update")
        form["online"]?.let { c.online = bool(it, "online") }
        form["rest_after_order_complete"]?.let { c.restAfterOrderComplete = bool(it, "rest_after_order_complete") }
        form["min_remaining_balance"]?.let {
            c.minRemainingBalance = it.toDoubleOrNull()?.takeIf { v -> v >= 0 }
                ?: throw ApiException(422, "min_remaining_balance must be a number not below 0")
        }
        if (form["latitude"] != null || form["longitude"] != null) locate(c, form)
        println("[backend] courier ${c.phone}: online=${c.online}")
        return changed(c)
    }

    fun addLocation(c: Courier, form: Map<String, String>): Map<String, Any?> {
        locate(c, form)
        println("[backend] location of ${c.phone}: ${c.latitude}, ${c.longitude}")
        return courierJson(c)
    }

    private fun locate(c: Courier, form: Map<String, String>) {
        val lat = form["latitude"]?.toDoubleOrNull()?.takeIf { it in -90.0..90.0 }
        val lng = form["longitude"]?.toDoubleOrNull()?.takeIf { it in -180.0..180.0 }
        if (lat == null || lng == null) throw ApiException(422, "latitude and longitude must be coordinates")
        c.latitude = lat; c.longitude = lng
        c.locations.addLast(Triple(lat, lng, Instant.now()))
        if (c.locations.size > 1000) c.locations.removeFirst()
    }

    fun addDevice(c: Courier, deviceId: String?): Map<String, Any?> {
        if (deviceId.isNullOrBlank()) throw ApiException(422, "device_id is missing")
        c.devices += deviceId
        println("[backend] device of ${c.phone}: $deviceId")
        return linkedMapOf("device_id" to deviceId)
    }

    private fun changed(c: Courier): Map<String, Any?> = courierJson(c).also { push(c.id, Channel.PROFILE, it) }

    // --- orders ---

    fun offer(c: Courier, items: List<OfferItem>, paymentType: String, deliveryPrice: Double, reward: Double,
              supplierId: Long, userAddress: String, userPhone: String, comment: String?, changeFor: Int?,
              preparationMinutes: Int, acceptSeconds: Long, assigned: Boolean = false): Long {
        require(items.isNotEmpty()) { "an order needs items" }
        require(paymentType in setOf("cash", "card", "free")) { "payment type is cash, card or free" }
        val supplier = suppliers.find { it.id == supplierId } ?: throw IllegalArgumentException("no supplier $supplierId")
        val now = Instant.now()
        // The user's coordinates are the supplier's shifted by a fixed offset, so userAddress
        // never affects the location sent to the app. A real service would place the user at the
        // given address.
        val order = Order(nextOrderId++, c, supplier, items, paymentType, cents(deliveryPrice), cents(reward),
            userAddress, userPhone, supplier.lat + 0.012, supplier.lng + 0.008, comment, changeFor, preparationMinutes,
            now, now.plusSeconds(acceptSeconds))
        orders[order.id] = order
        println("[backend] order ${order.id} ${if (assigned) "assigned" else "offered"} to ${c.phone}: ${money(order.priceCents)} with the delivery ${money(order.deliveryCents)} ($paymentType)")
        // the logistician's order is accepted for the courier (pushed as accepted); an offer is pushed waiting
        if (assigned) {
            order.assignedBy = "logistician"
            step(c, "accept", "${order.id}", emptyMap())
        } else push(c.id, Channel.ORDERS, orderJson(order))
        return order.id
    }

    fun order(id: Long): Order? = orders[id]

    fun activeOrders(c: Courier): List<Map<String, Any?>> = active(c).map(::orderJson)

    private fun active(c: Courier) = orders.values.filter { it.courier === c && it.active && !expired(it) }

    private fun expired(o: Order) = o.courierState == CourierStates.WAITING_FOR_ACCEPTANCE && Instant.now().isAfter(o.acceptUntil)

    /** Moves the courier's order [orderId] by [action] (accept, reject, arrived_to_supplier...). */
    fun step(c: Courier, action: String, orderId: String?, form: Map<String, String>): Map<String, Any?> {
        val order = orderId?.toLongOrNull()?.let { orders[it] }?.takeIf { it.courier === c }
            ?: throw ApiException(404, "Order not found")
        val (from, to, stamp) = steps[action] ?: throw ApiException(404, "Unknown action $action")
        if (order.courierState !in from) {
            throw ApiException(422, "Order ${order.id} is ${order.courierState}: it cannot be moved by $action")
        }
        if (action == "accept" && expired(order)) throw ApiException(422, "The time to accept order ${order.id} has passed")
        if (form["latitude"] != null || form["longitude"] != null) locate(c, form)
        val now = Instant.now()
        order.courierState = to
        order.updatedAt = now
        stamp?.let { order.stamps[it] = now }
        if (action == "pick_up_order") order.supplierState = "completed"
        println("[backend] order ${order.id}: $action -> $to")
        if (action == "confirm_delivery") complete(order, now)
        val json = orderJson(order)
        if (action != "reject") push(c.id, Channel.ORDERS, json)   // a rejected offer is the courier's own doing: nothing to tell
        if (action == "accept" || action == "confirm_delivery") changed(c)
        return json
    }

    private fun complete(o: Order, now: Instant) {
        val c = o.courier
        // card and bonus orders: the reward is owed to the courier; cash orders: the courier owes what was
        // collected beyond the reward
        val change = if (o.paymentType == "cash") o.rewardCents - o.cashCents else o.rewardCents
        c.balanceCents += change
        val form = if (o.paymentType == "cash") "cash" else "card"
        val note = "Замовлення ${o.uiId}: винагорода ${moneyText(o.rewardCents)}" +
            (if (o.cashCents > 0) ", готівка ${moneyText(o.cashCents)}" else "")
        transactions += Transaction(transactions.size + 1, o, form, change, note, LocalDate.ofInstant(now, zone), now)
        // a courier who asked to rest after the order goes offline once no other order is active
        if (c.restAfterOrderComplete && active(c).isEmpty()) {
            c.online = false
            c.restAfterOrderComplete = false
        }
    }

    fun transactions(c: Courier, from: LocalDate, until: LocalDate, page: Int, perPage: Int): List<Map<String, Any?>> {
        if (page < 1 || perPage < 1) throw ApiException(422, "page and per_page start at 1")
        return transactions.filter { it.order.courier === c && it.shiftDate in from..until }
            .sortedByDescending { it.createdAt }
            .drop((page - 1) * perPage).take(perPage)
            .map {
                linkedMapOf(
                    "id" to it.id, "type" to "order", "form_of_payment" to it.formOfPayment,
                    "amount" to money(it.amountCents), "currency_code" to "UAH", "note" to it.note,
                    "shift_date" to it.shiftDate.toString(), "created_at" to time(it.createdAt),
                    "order" to linkedMapOf("id" to it.order.id, "ui_id" to it.order.uiId),
                )
            }
    }

    fun dayBalances(c: Courier, from: LocalDate, to: LocalDate): List<Map<String, Any?>> {
        if (to.isBefore(from) || from.plusDays(366).isBefore(to)) throw ApiException(422, "from..to must be a range of at most a year")
        return transactions.filter { it.order.courier === c && it.shiftDate in from..to }
            .groupBy { it.shiftDate }.toSortedMap().map { (date, list) ->
                val card = list.filter { it.formOfPayment == "card" }.sumOf { it.amountCents }
                val cash = list.filter { it.formOfPayment == "cash" }.sumOf { it.amountCents }
                linkedMapOf(
                    "id" to date.toEpochDay().toInt(), "total_card" to money(card), "total_cash" to money(cash),
                    "total" to money(card + cash), "currency_code" to "UAH", "date" to date.toString(),
                    "orders_count" to list.size,
                )
            }
    }

    // --- places and bonuses ---

    fun deliveryAreas(): List<Map<String, Any?>> {
        val waiting = orders.values.count { it.courierState == CourierStates.WAITING_FOR_ACCEPTANCE && !expired(it) }
        val online = couriers.values.count { it.online }.coerceAtLeast(1)
        // the more offers wait per online courier, the higher the coefficient (1.0 .. 2.0)
        val coef = (1.0 + 0.1 * waiting / online).coerceAtMost(2.0)
        return areas.map { a ->
            val ring = (a.ring + a.ring.first()).map { (lng, lat) -> listOf(lng, lat) }
            linkedMapOf(
                "id" to a.id, "title" to a.title,
                "geography" to linkedMapOf("type" to "Polygon", "coordinates" to listOf(ring)),
                "currency_code" to "UAH", "current_coef" to String.format(Locale.ROOT, "%.1f", coef),
                "current_wage" to moneyText(cents(a.baseWage * coef)),
            )
        }
    }

    fun supplierPins(): List<Map<String, Any?>> = suppliers.map(::supplierJson)

    fun cityBonuses(): List<Map<String, Any?>> =
        cityBonuses.map { (points, amount) -> linkedMapOf("points_quantity" to points, "amount" to amount, "currency_code" to "UAH") }

    // --- JSON ---

    fun courierJson(c: Courier): Map<String, Any?> = linkedMapOf(
        "id" to c.id, "phone" to c.phone.removePrefix("+"), "first_name" to c.firstName, "last_name" to c.lastName,
        "status" to if (c.blocked) "blocked" else "verified", "online" to c.online,
        "current_order_id" to orders.values.firstOrNull {
            it.courier === c && it.active && it.courierState != CourierStates.WAITING_FOR_ACCEPTANCE
        }?.id,
        "vehicle_type" to "bicycle", "photo_file_name" to null, "photos" to emptyMap<String, String>(),
        "currency_code" to "UAH", "balance" to moneyText(c.balanceCents),
        "min_remaining_balance" to c.minRemainingBalance,
        "rest_after_order_complete" to c.restAfterOrderComplete, "ban_info" to c.ban?.let { (until, reason) -> linkedMapOf("finished_at" to time(until), "reason" to reason) }, "ban_warning" to c.banWarning,
    )

    private fun supplierJson(s: Supplier): Map<String, Any?> = linkedMapOf(
        "id" to s.id, "type" to s.type, "latitude" to s.lat, "longitude" to s.lng, "title" to s.title,
        "address" to s.address, "phone_contacts" to listOf(s.phone), "email_contacts" to emptyList<String>(),
        "open" to true, "currency_code" to "UAH",
    )

    fun orderJson(o: Order): Map<String, Any?> = linkedMapOf(
        "id" to o.id, "ui_id" to o.uiId,
        "courier" to courierJson(o.courier), // offered to this courier (the app reads courier null + waiting as a withdrawn offer)
        "user" to linkedMapOf(
            "id" to o.id + 500000, "phone" to o.userPhone, "email" to null, "first_name" to "Клієнт",
            "last_name" to null, "address" to o.userAddress, "longitude" to coordinate(o.userLng),
            "latitude" to coordinate(o.userLat),
        ),
        "supplier" to supplierJson(o.supplier), "currency_code" to "UAH",
        "price" to money(o.priceCents), "delivery_price" to money(o.deliveryCents), "discount" to 0.0,
        "paid_by_bonuses" to money(o.paidByBonusCents), "supplier_state" to o.supplierState,
        "courier_state" to o.courierState, "created_at" to time(o.createdAt), "updated_at" to time(o.updatedAt),
        "accept_by_courier_until" to time(o.acceptUntil), "preparation_time" to o.preparationMinutes,
        "delivery_scheduled_at" to null,
        "courier_state_timestamps" to steps.values.mapNotNull { it.third }.associateWith { time(o.stamps[it]) },
        "ordered_items" to o.items.mapIndexed { i, item -> itemJson(o, o.id * 100 + i + 1, item) },
        "comment_for_courier" to o.comment, "payment_type" to o.paymentType, "delivery_payer" to "user",
        "change_for" to o.changeFor, "courier_reward" to money(o.rewardCents),
        "pick_up_order_until" to time(o.createdAt.plusSeconds(o.preparationMinutes * 60L)),
        "assigned_by" to o.assignedBy, "for_balance" to false, "country_code" to "UA",
    )

    private fun itemJson(o: Order, id: Long, item: OfferItem): Map<String, Any?> = linkedMapOf(
        "id" to id, "order_id" to o.id,
        "variation" to linkedMapOf(
            "id" to id * 10, "title" to item.title, "currency_code" to "UAH", "price" to item.price,
            "status" to "active", "alcohol" to item.alcohol, "units" to emptyList<Any>(),
        ),
        "amount" to item.amount,
        "ordered_item_options" to item.options.entries.mapIndexed { j, (title, price) ->
            linkedMapOf(
                "id" to id * 100 + j + 1, "amount" to item.amount,
                "item_option" to linkedMapOf(
                    "id" to id * 1000 + j + 1, "title" to title, "currency_code" to "UAH", "price" to price,
                    "alcohol" to false, "units" to emptyList<Any>(),
                ),
            )
        },
        "ordered_modifiers" to item.modifiers.entries.mapIndexed { j, (title, price) ->
            linkedMapOf(
                "id" to id * 100 + 50 + j, "amount" to item.amount, "currency_code" to "UAH", "price" to price,
                "modifier" to linkedMapOf("id" to id * 1000 + 500 + j, "title" to title, "alcohol" to false,
                    "units" to emptyList<Any>()),
            )
        },
    )

    private fun bool(text: String, name: String) = when (text.lowercase()) {
        "true", "1" -> true
        "false", "0" -> false
        else -> throw ApiException(422, "$name must be true or false")
    }

    companion object {
        /** action -> (states it may start from, the state it leads to, the timestamp it sets). */
        val steps = linkedMapOf(
            "accept" to Triple(setOf(CourierStates.WAITING_FOR_ACCEPTANCE), CourierStates.ON_THE_WAY_TO_SUPPLIER, "accepted_by_courier_at"),
            "arrived_to_supplier" to Triple(setOf(CourierStates.ON_THE_WAY_TO_SUPPLIER), CourierStates.AT_SUPPLIER_ADDRESS, "arrived_to_supplier_at"),
            "pick_up_order" to Triple(setOf(CourierStates.AT_SUPPLIER_ADDRESS), CourierStates.ORDER_PICKED_UP, "order_picked_up_at"),
            "arrived_to_user" to Triple(setOf(CourierStates.ORDER_PICKED_UP, CourierStates.ON_THE_WAY_TO_USER), CourierStates.AT_USER_ADDRESS, "arrived_to_user_at"),
            "confirm_delivery" to Triple(setOf(CourierStates.AT_USER_ADDRESS), CourierStates.DELIVERY_CONFIRMED, "delivery_confirmed_by_courier_at"),
            "reject" to Triple(setOf(CourierStates.WAITING_FOR_ACCEPTANCE), CourierStates.REJECTED, null),
        )
    }

    // bans the courier (offline) until [until] for [reason] (null lifts it) and pushes the change
    fun ban(c: Courier, until: Instant?, reason: String) = changed(c.apply { ban = until?.let { it to reason }; online = online && until == null })

    /** The logistician takes the courier's accepted order off them ("rejected", still theirs) or gives it to [to]. */
    fun takeOff(orderId: Long, to: Courier?) {
        val o = orders[orderId]?.takeIf { it.active && it.courierState != CourierStates.WAITING_FOR_ACCEPTANCE }
            ?: throw IllegalArgumentException("no accepted active order $orderId")
        val from = o.courier
        if (to == null) o.courierState = CourierStates.REJECTED else o.courier = to.also { o.assignedBy = "logistician" }
        o.updatedAt = Instant.now()
        println("[backend] order ${o.id}: taken off ${from.phone}" + (to?.let { ", given to ${it.phone}" } ?: ""))
        listOfNotNull(from, to).forEach { push(it.id, Channel.ORDERS, orderJson(o)); changed(it) }
    }

    fun block(c: Courier) = changed(c.apply { blocked = true })

    fun warn(c: Courier, signature: String, title: String, body: String, button: String) =
        changed(c.apply { banWarning = linkedMapOf("signature" to signature, "messages" to linkedMapOf("title" to title, "body" to body, "button" to button)) })

    /** The temporary ban until [until] ends (unless another replaced it): the courier without ban_info. */
    fun endBan(c: Courier, until: Instant) { if (c.ban?.first == until) ban(c, null, "") }

    /** The courier's tokens revoked: their next call answers 401. */
    fun revoke(c: Courier) = tokens.values.removeIf { it === c }
}
