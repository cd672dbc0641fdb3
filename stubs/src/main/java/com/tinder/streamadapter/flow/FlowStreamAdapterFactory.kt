// Stand-in for Scarlet's Flow stream adapter (its coroutines adapter of 0.2; the 0.1.12 served here only
// adapts to ReceiveChannel): a service method returning Flow<T> gets Scarlet's stream as a Flow, through
// kotlinx-coroutines-reactive.
package com.tinder.streamadapter.flow

import com.tinder.scarlet.Stream
import com.tinder.scarlet.StreamAdapter
import com.tinder.scarlet.utils.getRawType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class FlowStreamAdapterFactory : StreamAdapter.Factory {
    override fun create(type: Type): StreamAdapter<Any, Any> {
        require(type.getRawType() == Flow::class.java) { "Only Flow is supported, not $type" }
        return object : StreamAdapter<Any, Any> {
            override fun adapt(stream: Stream<Any>): Any = stream.asFlow()
        }
    }
}
