/*
 * Turns a message flow into a flow of text strings, collecting upstream anew on each collect.
 */
package app.cable.client.subscription

import com.obdavo.scarletx.cable.internal.model.CableMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each message to its text.
internal class MessageTextFlow(private val upstream: Flow<CableMessage>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A null message text throws NullPointerException and ends collection, so upstream must
        // carry only messages with text.
        upstream.collect(FlowCollector { value ->
            collector.emit(value.message!!)
        })
    }
}
