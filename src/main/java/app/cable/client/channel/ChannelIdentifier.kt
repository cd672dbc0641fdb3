package app.cable.client.channel

/** An ActionCable channel and the parameters of its subscription, as sent in the subscription's identifier. */
class ChannelIdentifier(channel: String, extraParams: Map<String, Any?> = emptyMap()) {
    val params: Map<String, Any?> = mapOf("channel" to channel) + extraParams
}
