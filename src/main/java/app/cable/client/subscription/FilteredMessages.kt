/*
 * Each collect subscribes to the upstream message flow anew. It forwards a message only when the
 * message's identifier equals the delegate's channel.
 */
package app.cable.client.subscription

import com.obdavo.scarletx.cable.internal.model.CableMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits only the messages addressed to the delegate's channel.
internal class FilteredMessages(private val upstream: Flow<CableMessage>,
                               private val delegate: ChannelSubscriptionDelegate
) : Flow<CableMessage> {
    override suspend fun collect(collector: FlowCollector<CableMessage>) {
        // delegate.channel is read for every message rather than captured once per collect.
        upstream.collect(FlowCollector { value ->
            if (delegate.channel == value.identifier) {
                collector.emit(value)
            }
        })
    }
}
