// Stand-in for the courier backend's ActionCable endpoint (/cable): the standard ActionCable JSON protocol
// over MockWebServer's websocket upgrade. A connection without a courier's token is closed; welcome on connect, pings every 3 s, subscribe / unsubscribe with
// confirm_subscription or reject_subscription, and {"identifier", "message"} frames pushed to the courier's
// orders and profile channel subscriptions.
package backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

internal class CableHub(
    private val json: Json,
    /** The courier id whose token is among these values (header or query values, identifier params), or null. */
    private val resolve: (List<String>) -> Long?,
) {
    private class Subscription(val channel: Channel, val courierId: Long)

    private inner class Connection(private val credentials: List<String>) : WebSocketListener() {
        @Volatile var socket: WebSocket? = null
        val subscriptions = ConcurrentHashMap<String, Subscription>()   // identifier as sent -> subscription

        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (resolve(credentials) == null) {
                // as ActionCable's reject_unauthorized_connection: no courier token, no connection (the client retries)
                println("[backend] cable: unauthorized connection closed")
                webSocket.send(json.write(mapOf("type" to "disconnect", "reason" to "unauthorized", "reconnect" to true)))
                webSocket.close(1000, "unauthorized")
                return
            }
            socket = webSocket
            connections += this
            webSocket.send(json.write(mapOf("type" to "welcome")))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val frame = json.readObject(text)
            val identifier = frame?.get("identifier") as? String ?: return
            when (frame["command"]) {
                "subscribe" -> subscribe(webSocket, identifier)
                "unsubscribe" -> subscriptions.remove(identifier)
                else -> Unit   // "message" (perform): nothing on these channels answers a client action
            }
        }

        private fun subscribe(webSocket: WebSocket, identifier: String) {
            val params = json.readObject(identifier)
            val channel = when (params?.get("channel")) {
                "V1::Courier::OrdersChannel", "CourierOrderChannel" -> Channel.ORDERS
                "V1::Courier::ProfileChannel" -> Channel.PROFILE
                else -> null
            }
            val own = params.orEmpty().filterKeys { it != "channel" }.values.filterIsInstance<String>()
            val courierId = resolve(own) ?: resolve(credentials)
            val claimed = params?.get("courier_id")?.toString()?.toDoubleOrNull()?.toLong()
            val accepted = channel != null && courierId != null && (claimed == null || claimed == courierId)
            if (accepted) subscriptions[identifier] = Subscription(channel!!, courierId!!)
            println("[backend] cable: ${if (accepted) "confirm" else "reject"} $identifier")
            webSocket.send(json.write(linkedMapOf(
                "identifier" to identifier,
                "type" to if (accepted) "confirm_subscription" else "reject_subscription",
            )))
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            connections -= this
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            connections -= this
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            connections -= this
        }
    }

    private val connections = CopyOnWriteArrayList<Connection>()
    private val pinger = Executors.newSingleThreadScheduledExecutor { Thread(it, "backend-cable-ping").apply { isDaemon = true } }

    init {
        pinger.scheduleAtFixedRate({
            val ping = json.write(linkedMapOf("type" to "ping", "message" to System.currentTimeMillis() / 1000))
            connections.forEach { it.socket?.send(ping) }
        }, 3, 3, TimeUnit.SECONDS)
    }

    /** The upgrade answer to a GET /cable; the connect request's header and query values may carry the token. */
    fun upgrade(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        val credentials = request.headers.map { it.second } +
            (url?.queryParameterNames?.flatMap { url.queryParameterValues(it) }?.filterNotNull() ?: emptyList())
        return MockResponse().withWebSocketUpgrade(Connection(credentials))
    }

    /** Sends [payload] to every subscription of courier [courierId] on [channel]. */
    fun push(courierId: Long, channel: Channel, payload: Any) {
        for (connection in connections) {
            for ((identifier, sub) in connection.subscriptions) {
                if (sub.courierId == courierId && sub.channel == channel) {
                    connection.socket?.send(json.write(linkedMapOf("identifier" to identifier, "message" to payload)))
                }
            }
        }
    }

    /** How many subscriptions courier [courierId] holds on [channel] now. */
    fun subscriptions(courierId: Long, channel: Channel): Int =
        connections.sumOf { c -> c.subscriptions.values.count { it.courierId == courierId && it.channel == channel } }

    fun shutdown() {
        pinger.shutdownNow()
        connections.forEach { it.socket?.close(1001, "server shutdown") }
        connections.clear()
    }
}
