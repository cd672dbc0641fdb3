package app.cable.client.socket

import app.cable.client.socket.state.SocketState
import kotlinx.coroutines.flow.Flow

/** One channel of the cable connection: its subscription's state and its messages, read as [T]. */
interface CourierSocket<T> {
    /** The subscription's state; the channel is subscribed as soon as the connection opens. */
    val state: Flow<SocketState>

    /** The channel's messages. */
    val messages: Flow<T>

    /** Subscribes the channel again (the server confirms it anew). */
    fun subscribe(vararg params: Any?)

    fun observeState(): Flow<SocketState> = state

    fun observeCourier(): Flow<T> = messages
}
