// Stands in for a shrinker-made class (m.a.a.a.v0.m.n1.c) that gathers many unrelated helpers of the Kotlin and
// kotlinx.coroutines libraries; each member hands on to the real one.
package m.a.a.a.v0.m.n1

import kotlinx.coroutines.channels.SendChannel

object c {

    /** SendChannel.close(cause) with Kotlin's default-argument mask: bit 0 set means no cause. */
    @JvmStatic
    fun J(channel: SendChannel<*>, cause: Throwable?, mask: Int, marker: Any?): Boolean =
        channel.close(if (mask and 1 != 0) null else cause)
}
