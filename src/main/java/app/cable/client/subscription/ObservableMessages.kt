/*
 * Narrows a message flow to application payloads by dropping reject, ping, welcome and confirm
 * messages.
 */
package app.cable.client.subscription

import com.obdavo.scarletx.cable.internal.model.CableMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Drops protocol messages and messages without text.
internal class ObservableMessages(private val upstream: Flow<CableMessage>
) : Flow<CableMessage> {
    override suspend fun collect(collector: FlowCollector<CableMessage>) {
        upstream.collect(FlowCollector { value ->
            if (
                "reject_subscription" != value.type &&
                "ping" != value.type &&
                "welcome" != value.type &&
                "confirm_subscription" != value.type
            ) {
                // Messages of other types whose text is null are dropped as well; a message with a
                // null type but some text passes through.
                value.message?.let { message ->
                    collector.emit(value)
                }
            }
        })
    }
}
