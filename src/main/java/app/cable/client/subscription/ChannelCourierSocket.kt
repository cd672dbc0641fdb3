package app.cable.client.subscription

import app.cable.client.protocol.CableConnection
import app.cable.client.socket.CourierSocket
import app.cable.client.socket.state.SocketState
import com.obdavo.scarletx.cable.internal.model.CableCommand
import com.squareup.moshi.Moshi
import com.tinder.scarlet.WebSocket
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** What the subscription's message filters share: the channel's identifier and its state. */
class ChannelSubscriptionDelegate(val channel: String) {
    val state = MutableStateFlow<SocketState>(SocketState.Loss)
    val isSubscribed: Boolean get() = state.value == SocketState.SocketConnected
}

/** A channel of [connection] whose identifier is [channelId]; its messages are read with Moshi as [type]. */
class ChannelCourierSocket<T>(
    channelId: String,
    private val connection: CableConnection,
    moshi: Moshi,
    type: Type
) : CourierSocket<T> {
    private val delegate = ChannelSubscriptionDelegate(channelId)
    private val adapter = moshi.adapter<T>(type)

    /** Listens to the connection (first, so that no answer is missed), subscribes the channel, tells its state. */
    override val state: Flow<SocketState> = channelFlow {
        launch(start = CoroutineStart.UNDISPATCHED) {
            connection.connectionState().collect { event ->
                when (event) {
                    is WebSocket.Event.OnConnectionOpened<*> -> ready()
                    is WebSocket.Event.OnConnectionClosing, is WebSocket.Event.OnConnectionClosed ->
                        delegate.state.value = SocketState.Loss
                    is WebSocket.Event.OnConnectionFailed -> delegate.state.value = SocketState.Error(event.throwable)
                    else -> Unit
                }
            }
        }
        launch(start = CoroutineStart.UNDISPATCHED) {
            connection.messages().collect { message ->
                // the welcome may come before this listens: an unconfirmed channel subscribes again on a ping
                if (message.type == "welcome" || (message.type == "ping" && !delegate.isSubscribed)) ready()
                if (message.identifier == delegate.channel) handleSubscriptionStatus(message, delegate)
            }
        }
        subscribe()
        delegate.state.collect { send(it) }
    }

    /** The connection is open (it may have opened before anyone listened): subscribe the channel. */
    private fun ready() {
        delegate.state.value = SocketState.Ready
        subscribe()
    }

    override val messages: Flow<T> =
        MessageTextFlow(ObservableMessages(FilteredMessages(connection.messages(), delegate))).map { adapter.fromJson(it)!! }

    override fun subscribe(vararg params: Any?) {
        connection.send(CableCommand("subscribe", delegate.channel))
    }
}
