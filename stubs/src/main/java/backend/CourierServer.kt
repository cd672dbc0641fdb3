// Stand-in for the courier backend (https://api.courier.example/v1/, its ActionCable socket, and eSputnik's
// push-status call): a small working server on loopback, built on OkHttp's MockWebServer with a Dispatcher.
// REST under /v1/ (every call of app.data.api.CourierApi), the socket at /cable, eSputnik at
// /api/v1/interactions/{id}/status. State is in memory (CourierStore); README "The backend replacement".
package backend

import com.squareup.moshi.Moshi
import java.net.InetAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.format.DateTimeParseException
import java.util.concurrent.CountDownLatch
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.concurrent.schedule
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** The oldest courier app version the server still serves (startup_info), unless -Dbackend.minCourierVersion sets it. */
const val MIN_COURIER_VERSION = "3.0.0"

/** JSON of plain maps, lists, strings, numbers and booleans (nulls written). */
internal class Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
    fun write(value: Any?): String = adapter.toJson(value)

    @Suppress("UNCHECKED_CAST")
    fun readObject(text: String): Map<String, Any?>? =
        try { adapter.fromJson(text) as? Map<String, Any?> } catch (e: Exception) { null }
}

/**
 * The courier server. [start] it, point the app at [restBaseUrl], [cableUrl] and [esputnikBaseUrl]; tests read
 * the OTP it sent with [lastCodeFor] and offer orders with [offerOrder].
 */
class CourierServer @JvmOverloads constructor(private val port: Int = 0) {
    private val json = Json()
    private val store: CourierStore = CourierStore { id, channel, payload -> hub.push(id, channel, payload) }
    private val hub = CableHub(json) { values -> synchronized(store) { store.courierFor(values)?.id } }
    private val server = MockWebServer()
    private var base: String? = null
    private val timer = java.util.Timer("backend-timer", true)

    /** Starts on 127.0.0.1 and answers the base URL, like http://127.0.0.1:PORT/ */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return "http://127.0.0.1:${server.port}/".also { base = it }
    }

    fun shutdown() {
        timer.cancel()
        hub.shutdown()
        server.shutdown()
    }

    val baseUrl: String get() = base ?: error("the backend is not started")
    /** The app's REST base URL (CourierApi's paths are relative to it). */
    val restBaseUrl: String get() = baseUrl + "v1/"
    /** The ActionCable websocket. */
    val cableUrl: String get() = baseUrl.replaceFirst("http", "ws") + "cable"
    /** eSputnik's base URL (interactions/{id}/status is relative to it). */
    val esputnikBaseUrl: String get() = baseUrl + "api/v1/"

    // --- for tests and the app's start ---

    /** The last OTP code sent to [phone] and not used yet, or null. */
    fun lastCodeFor(phone: String): String? = synchronized(store) { store.lastCodeFor(phone) }

    /** The courier's id, online state and balance ("12.50"), by phone or id; null for an unknown courier. */
    fun courierId(courier: String): Long? = synchronized(store) { store.courier(courier)?.id }
    fun isOnline(courier: String): Boolean? = synchronized(store) { store.courier(courier)?.online }
    fun balance(courier: String): String? = synchronized(store) { store.courier(courier)?.let { moneyText(it.balanceCents) } }
    fun devices(courier: String): List<String> = synchronized(store) { store.courier(courier)?.devices?.toList().orEmpty() }
    fun lastLocation(courier: String): Pair<Double, Double>? =
        synchronized(store) { store.courier(courier)?.locations?.lastOrNull()?.let { it.first to it.second } }

    /** The courier_state of order [orderId] (CourierStates), or null. */
    fun orderState(orderId: Long): String? = synchronized(store) { store.order(orderId)?.courierState }

    /** The status eSputnik last received for push message [messageId] (DELIVERED, OPENED...), or null. */
    fun pushStatus(messageId: String): String? = synchronized(store) { store.pushStatuses[messageId]?.status }
    fun pushStatusRecord(messageId: String): PushStatusRecord? = synchronized(store) { store.pushStatuses[messageId] }

    /** How many socket subscriptions the courier holds on [channel] now. */
    fun subscriptions(courier: String, channel: Channel): Int =
        courierId(courier)?.let { hub.subscriptions(it, channel) } ?: 0

    /**
     * Offers a new order to [courier] (phone or id; it must have asked for a code once), waiting for its
     * acceptance, and pushes it on the courier's orders channel. Answers the order id.
     * [paymentType] is cash, card or free (paid by bonuses).
     */
    @JvmOverloads
    fun offerOrder(
        courier: String,
        items: List<OfferItem> = DEFAULT_ITEMS,
        paymentType: String = "cash",
        deliveryPrice: Double = 50.0,
        courierReward: Double = deliveryPrice,
        supplierId: Long = 1,
        userAddress: String = "вул. Саксаганського, 101, кв. 12, Київ",
        userPhone: String = "+380501112233",
        comment: String? = null,
        changeFor: Int? = null,
        preparationMinutes: Int = 15,
        acceptSeconds: Long = 300,
        assigned: Boolean = false,
    ): Long = synchronized(store) {
        store.offer(known(courier), items, paymentType, deliveryPrice, courierReward, supplierId, userAddress, userPhone, comment,
            changeFor, preparationMinutes, acceptSeconds, assigned)
    }

    /** The logistician assigns a new order to [courier]: accepted for them, assigned by the logistician. */
    fun assignOrder(courier: String, paymentType: String = "cash"): Long = offerOrder(courier, paymentType = paymentType, assigned = true)

    /** The logistician takes accepted order [orderId] off its courier, or gives it to courier [to]. */
    fun takeOffOrder(orderId: Long, to: String? = null) = synchronized(store) { store.takeOff(orderId, to?.let(::known)) }

    /** A permanent ban of [courier]: status "blocked". */
    fun blockCourier(courier: String) = synchronized(store) { store.block(known(courier)) }

    /** A ban warning to [courier] (ban_warning: its signature and messages; the app shows it once per signature). */
    fun warnCourier(courier: String, signature: String, title: String = "Warning", body: String = "You reject too many orders: your account may be banned.", button: String = "Got it") =
        synchronized(store) { store.warn(known(courier), signature, title, body, button) }

    /** Revokes [courier]'s tokens, as an expired session: the next call answers 401. */
    fun revokeTokens(courier: String) = synchronized(store) { store.revoke(known(courier)) }

    private fun known(courier: String) = store.courier(courier) ?: throw IllegalArgumentException("no courier $courier")

    /** The server-side jobs as a command line (the start's and [main]'s): assign, takeoff, reassign, block, warn, ban, revoke. */
    fun command(line: String): String {
        val w = line.trim().split(Regex("\\s+"))
        return when (w[0]) {
            "assign" -> "order ${assignOrder(w[1], w.getOrElse(2) { "cash" })} assigned to ${w[1]}"
            "takeoff" -> "order ${w[1]} taken off its courier".also { takeOffOrder(w[1].toLong()) }
            "reassign" -> "order ${w[1]} given to ${w[2]}".also { takeOffOrder(w[1].toLong(), w[2]) }
            "block" -> "${w[1]} blocked".also { blockCourier(w[1]) }
            "warn" -> "${w[1]} warned".also { warnCourier(w[1], w.getOrElse(2) { "warning-${System.currentTimeMillis()}" }) }
            "ban" -> "${w[1]} banned for ${w[2]} s".also { banCourier(w[1], java.time.Instant.now().plusSeconds(w[2].toLong())) }
            "revoke" -> "${w[1]}'s tokens revoked".also { revokeTokens(w[1]) }
            else -> throw IllegalArgumentException("unknown command ${w[0]}")
        }
    }

    /** The order as the app reads it (NetworkOrder JSON), or null. */
    fun orderJson(orderId: Long): String? = synchronized(store) { store.order(orderId)?.let { json.write(store.orderJson(it)) } }

    // --- HTTP ---

    private class Call(val request: RecordedRequest, val form: Map<String, String>, val courier: Courier?) {
        fun query(name: String): String? = request.requestUrl?.queryParameter(name)
    }

    private val routes: Map<String, (Call) -> Any?> = mapOf<String, (Call) -> Any?>(
        "POST couriers/otps" to { call ->
            val phone = call.form["phone"]?.trim()
            if (phone.isNullOrEmpty() || !phone.matches(Regex("\\+?[0-9]{9,15}"))) throw ApiException(422, "The phone number is not valid")
            store.sendCode(phone, call.form["delivery_method"] ?: "sms")
            mapOf("success" to true)
        },
        "POST couriers/otp_verify" to { call ->
            store.verify(call.form["phone"]?.trim().orEmpty(), call.form["code"]?.trim().orEmpty())
        },
        "GET startup_info" to { _ ->
            mapOf("minimal_android_client_version" to "1.0.0", "minimal_android_courier_version" to (System.getProperty("backend.minCourierVersion") ?: MIN_COURIER_VERSION),
                "minimal_android_partner_version" to "1.0.0",
                "policy_links" to mapOf("courier" to mapOf("terms_of_service" to "http://127.0.0.1/terms")))
        },
        "GET country_info" to { call ->
            val country = call.query("country_code") ?: throw ApiException(422, "country_code is missing")
            mapOf("support_phone_numbers" to listOf(if (country == "CY") "+35722000000" else "+380440000000"),
                "support_chats" to mapOf("courier" to mapOf("telegram" to "tg://resolve?domain=courier_support")),
                "courier_chat_app_links" to mapOf("android" to mapOf("telegram" to "https://play.google.com/store/apps/details?id=org.telegram.messenger")),
                "currency_code" to if (country == "CY") "EUR" else "UAH", "minimal_order_price_to_use_promocode" to 0.0,
                "promocodes_enabled" to false, "referral_promocodes_enabled" to false,
                "email_required_in_registration_flow" to false, "receipt_sending_enabled" to (country == "UA"), "stripe" to null)
        },
        "GET couriers/courier" to { call -> store.courierJson(call.courier!!) },
        "PATCH couriers/courier" to { call -> store.updateCourier(call.courier!!, call.form) },
        "POST couriers/devices" to { call -> store.addDevice(call.courier!!, call.form["device_id"]) },
        "POST couriers/locations" to { call -> store.addLocation(call.courier!!, call.form) },
        "GET couriers/delivery_areas" to { _ -> store.deliveryAreas() },
        "GET suppliers/pins" to { _ -> store.supplierPins() },
        "GET couriers/city_bonuses" to { _ -> store.cityBonuses() },
        "GET couriers/orders/active" to { call -> store.activeOrders(call.courier!!) },
        "GET couriers/balance_transactions" to { call ->
            store.transactions(call.courier!!, date(call, "shift_date_from"), date(call, "shift_date_until"),
                call.query("page")?.toIntOrNull() ?: 1, call.query("per_page")?.toIntOrNull() ?: 20)
        },
        "GET couriers/balance_histories" to { call -> store.dayBalances(call.courier!!, date(call, "from"), date(call, "to")) },
    ) + CourierStore.steps.keys.associate { action ->
        "POST couriers/orders/$action" to { call: Call -> store.step(call.courier!!, action, call.form["order_id"], call.form) }
    }

    private val public = setOf("POST couriers/otps", "POST couriers/otp_verify", "GET startup_info", "GET country_info", "GET suppliers/pins")

    private fun date(call: Call, name: String): LocalDate = try {
        LocalDate.parse(call.query(name) ?: throw ApiException(422, "$name is missing"))
    } catch (e: DateTimeParseException) {
        throw ApiException(422, "$name must be a date like 2024-05-31")
    }

    private fun handle(request: RecordedRequest): MockResponse = try {
        val path = request.requestUrl?.encodedPath ?: "/"
        val interaction = Regex("/api/v1/interactions/([^/]+)/status/?").matchEntire(path)
        when {
            path.trimEnd('/') == "/cable" ->
                if (request.getHeader("Upgrade").equals("websocket", ignoreCase = true)) hub.upgrade(request)
                else throw ApiException(426, "The socket needs a websocket upgrade")
            interaction != null && request.method == "POST" -> pushStatus(interaction.groupValues[1], request)
            path.startsWith("/v1/") -> rest(request, path.removePrefix("/v1/").trimEnd('/'))
            else -> throw ApiException(404, "No route for ${request.method} $path")
        }
    } catch (e: ApiException) {
        error(e.status, e.message ?: "")
    } catch (e: Exception) {
        println("[backend] ${request.method} ${request.path} failed: $e")
        error(500, e.toString())
    }

    private fun rest(request: RecordedRequest, route: String): MockResponse {
        val key = "${request.method} $route"
        val handler = routes[key] ?: throw ApiException(404, "No route for $key")
        return synchronized(store) {
            val courier = if (key in public) null else store.courierFor(
                request.headers.map { it.second } + listOfNotNull(request.requestUrl?.queryParameter("token"))
            ) ?: throw ApiException(401, "You need to sign in")
            val answer = handler(Call(request, form(request), courier))
            MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json.write(answer))
        }
    }

    private fun pushStatus(messageId: String, request: RecordedRequest): MockResponse {
        val body = json.readObject(request.body.readUtf8()) ?: throw ApiException(400, "The body must be a JSON object")
        val token = body["token"] as? String
        val status = body["status"] as? String
        if (token.isNullOrBlank() || status.isNullOrBlank()) throw ApiException(400, "token and status are required")
        synchronized(store) { store.pushStatuses[messageId] = PushStatusRecord(token, status, body["time"] as? String) }
        println("[backend] eSputnik: message $messageId is $status")
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody("{}")
    }

    /** The form fields of a url-encoded body (or the top-level values of a JSON body). */
    private fun form(request: RecordedRequest): Map<String, String> {
        val body = request.body.readUtf8().trim()
        if (body.startsWith("{")) return json.readObject(body).orEmpty().filterValues { it != null }.mapValues { (_, v) ->
            if (v is Double && v == Math.floor(v) && !v.isInfinite()) v.toLong().toString() else v.toString()
        }
        return body.split('&').filter { it.isNotEmpty() }.associate { pair ->
            val name = pair.substringBefore('=')
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
    }

    private fun error(status: Int, message: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(json.write(linkedMapOf("errors" to mapOf("messages" to listOf(message)), "statusCode" to status)))

    companion object {
        /** MockWebServer logs each request at INFO; the backend prints its own lines. */
        private val quiet = Logger.getLogger(MockWebServer::class.java.name).apply { level = Level.WARNING }

        @JvmField
        val DEFAULT_ITEMS = listOf(
            OfferItem("Піца Маргарита 30 см", 189.0, 1, options = mapOf("Подвійний сир" to 35.0),
                modifiers = mapOf("Часниковий соус" to 15.0)),
            OfferItem("Кола 0,5 л", 35.0, 2),
        )
    }

    // a temporary ban of [courier] (phone or id) until [until] for [reason]; null lifts it; it ends at [until]
    fun banCourier(courier: String, until: java.time.Instant?, reason: String = "Rules broken") {
        val c = synchronized(store) { known(courier).also { store.ban(it, until, reason) } }
        until?.let { end -> timer.schedule(java.util.Date.from(end)) { synchronized(store) { store.endBan(c, end) } } }
    }
}

/**
 * Runs the backend on its own: port from the first argument or -Dbackend.port (default 8765).
 * Commands on stdin: offer <phone> [cash|card|free], code <phone>, order <id>, quit, and [CourierServer.command]'s.
 */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("backend.port")?.toIntOrNull() ?: 8765
    val server = CourierServer(port)
    server.start()
    println("[backend] REST ${server.restBaseUrl}  socket ${server.cableUrl}  eSputnik ${server.esputnikBaseUrl}")
    println("[backend] commands: offer <phone> [cash|card|free], code <phone>, order <id>, quit; assign <phone> [cash|card|free], takeoff <order>, reassign <order> <phone>, block <phone>, warn <phone> [signature], ban <phone> <seconds>, revoke <phone>")
    val input = System.`in`.bufferedReader()
    while (true) {
        val words = (input.readLine() ?: break).trim().split(Regex("\\s+"))
        try {
            when (words[0]) {
                "offer" -> println("[backend] order ${server.offerOrder(words[1], paymentType = words.getOrElse(2) { "cash" })}")
                "code" -> println("[backend] code for ${words[1]}: ${server.lastCodeFor(words[1])}")
                "order" -> println(server.orderJson(words[1].toLong()))
                "quit" -> { server.shutdown(); return }
                "" -> Unit
                else -> println("[backend] ${server.command(words.joinToString(" "))}")
            }
        } catch (e: Exception) {
            println("[backend] $e")
        }
    }
    CountDownLatch(1).await()   // stdin closed: keep serving until the process is stopped
}
