package app.data.api

/**
 * The servers' addresses. The system property `courier.server` (a root URL such as http://127.0.0.1:8080/,
 * where the backend replacement runs) points all of them at one server; unset, they are the production ones.
 */
object ServerUrls {
    private val server: String? get() = System.getProperty("courier.server")

    val api: String get() = server?.let { it + "v1/" } ?: "https://api.courier.example/v1/"

    val cable: String get() = server?.let { it.replaceFirst("http", "ws") + "cable" } ?: "wss://api.courier.example/cable"

    val esputnik: String get() = server?.let { it + "api/v1/" } ?: "https://esputnik.com/api/v1/"
}
