package app.common.esputnik.api.push.model

/** What became of an eSputnik push (its [messageId]) on the device whose push token is [token]. */
sealed class PushStatus(val token: String, val messageId: String, val status: String) {
    class Delivered(token: String, messageId: String) : PushStatus(token, messageId, "DELIVERED")

    class Opened(token: String, messageId: String) : PushStatus(token, messageId, "OPENED")
}
