/*
 * Declares the socket contract: a flow of connection events, a send for commands and a flow of
 * incoming messages, marked with Scarlet's Receive and Send annotations.
 */
package app.cable.client.protocol

import com.obdavo.scarletx.cable.internal.model.CableCommand
import com.obdavo.scarletx.cable.internal.model.CableMessage
import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.flow.Flow

interface CableConnection {
    @Receive fun connectionState(): Flow<WebSocket.Event>
    @Send fun send(command: CableCommand)
    @Receive fun messages(): Flow<CableMessage>
}
