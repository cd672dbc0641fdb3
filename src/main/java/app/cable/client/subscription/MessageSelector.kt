package app.cable.client.subscription

import com.obdavo.scarletx.cable.internal.model.CableMessage
import com.tinder.scarlet.WebSocket

// Keeps the message and ignores the socket event it is paired with.
private val selectMessage: suspend (WebSocket.Event, CableMessage) -> CableMessage = { _, message -> message }
