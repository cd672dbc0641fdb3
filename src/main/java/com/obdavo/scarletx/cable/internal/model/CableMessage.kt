package com.obdavo.scarletx.cable.internal.model

import com.squareup.moshi.Moshi
import com.tinder.scarlet.Message
import com.tinder.scarlet.MessageAdapter
import java.lang.reflect.Type

/**
 * A frame the server sends over the ActionCable socket. Protocol frames have a [type] (`welcome`, `ping`,
 * `confirm_subscription`, `reject_subscription`); channel frames have the channel's [identifier] and the
 * [message] payload, kept as its JSON text.
 */
data class CableMessage(
    val type: String? = null,
    val identifier: String? = null,
    val message: String? = null
)

/** Reads and writes the socket's frames: [CableMessage] from JSON text, [CableCommand] to JSON text. */
class CableMessageAdapterFactory(private val moshi: Moshi) : MessageAdapter.Factory {

    override fun create(type: Type, annotations: Array<Annotation>): MessageAdapter<*> = when (type) {
        CableMessage::class.java -> object : MessageAdapter<CableMessage> {
            private val frame = moshi.adapter<Map<String, Any?>>(Map::class.java)
            private val any = moshi.adapter(Any::class.java)

            override fun fromMessage(message: Message): CableMessage {
                val text = (message as Message.Text).value
                val fields = frame.fromJson(text)!!
                val payload = fields["message"]
                return CableMessage(
                    type = fields["type"] as String?,
                    identifier = fields["identifier"] as String?,
                    message = if (payload == null || payload is String) payload as String? else any.toJson(payload)
                )
            }

            override fun toMessage(data: CableMessage): Message = Message.Text(any.toJson(mapOf(
                "type" to data.type, "identifier" to data.identifier, "message" to data.message)))
        }
        CableCommand::class.java -> object : MessageAdapter<CableCommand> {
            private val frame = moshi.adapter<Map<String, Any?>>(Map::class.java)

            override fun fromMessage(message: Message): CableCommand = frame.fromJson((message as Message.Text).value)!!.let {
                CableCommand(it["command"] as String, it["identifier"] as String, it["data"] as String?)
            }

            override fun toMessage(data: CableCommand): Message = Message.Text(frame.toJson(
                mapOf("command" to data.command, "identifier" to data.identifier, "data" to data.data).filterValues { it != null }))
        }
        else -> throw IllegalArgumentException("No cable frame adapter for $type")
    }
}
