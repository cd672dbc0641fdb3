package app.cable.client.socket.state

/** The state of one channel's subscription over the cable connection. */
sealed class SocketState {
    /** The connection is open; the channel is not subscribed yet. */
    object Ready : SocketState()

    /** The server confirmed the channel's subscription: its messages come. */
    object SocketConnected : SocketState()

    /** The connection was closed or lost. */
    object Loss : SocketState()

    class Error(val cause: Throwable) : SocketState()

    class Rejected(val reason: Reason) : SocketState() {
        sealed class Reason {
            sealed class Subscription : Reason() {
                object Rejected : Subscription()
            }
        }
    }
}
