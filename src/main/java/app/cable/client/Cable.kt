/*
 * Wraps a CableConnection, passing commands and incoming messages straight through while recording
 * whether the socket is live, and builds per-channel sockets on top of itself. The liveness flag
 * changes only as connectionState() is collected. subscribe turns the channel's params into a JSON
 * string and hands it, with this Cable as the connection, to a ChannelCourierSocket.
 */
package app.cable.client

import app.cable.client.channel.ChannelIdentifier
import app.cable.client.protocol.CableConnection
import app.cable.client.socket.CourierSocket
import app.cable.client.subscription.ChannelCourierSocket
import com.obdavo.scarletx.cable.internal.model.CableCommand
import com.obdavo.scarletx.cable.internal.model.CableMessage
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class Cable(private val delegate: CableConnection, private val moshi: Moshi) : CableConnection {
    /**
     * Stays false until someone collects connectionState().
     */
    private val connected = AtomicBoolean(false)

    /**
     * An opened or message-received event sets the flag to true; any other event, such as a close
     * or failure, sets it to false.
     */
    override fun connectionState(): Flow<WebSocket.Event> = delegate.connectionState()
        .onEach { state ->
            connected.set(state is WebSocket.Event.OnConnectionOpened<*> || state is WebSocket.Event.OnMessageReceived)
        }

    @Send
    override fun send(command: CableCommand) {
        delegate.send(command)
    }

    @Receive
    override fun messages(): Flow<CableMessage> = delegate.messages()

    fun <T> subscribe(channel: ChannelIdentifier, type: Type): CourierSocket<T> {
        // The JSON text of the params map becomes the channel id, so incoming messages are matched
        // by that exact string.
        val params = moshi.adapter<Map<String, Any?>>(
            Types.newParameterizedType(
               /* rawType = */ Map::class.java,
               /* keyType = */ String::class.java,
               /* valueType = */ Any::class.java
            )
        ).toJson(channel.params)
        return ChannelCourierSocket<T>(
           /* channelId = */ params,
           /* connection = */ this,
           /* moshi = */ moshi,
           /* type = */ type
        )
    }
}
