// Stands in for kotlinx.coroutines.channels.ProducerScope (obfuscated b0.a.i2.x): hands every member on to the
// real producer scope it wraps (the scope of a channelFlow/callbackFlow).
package b0.a.i2

import kotlinx.coroutines.channels.ProducerScope

class x_2(scope: ProducerScope<Any?>) : ProducerScope<Any?> by scope
