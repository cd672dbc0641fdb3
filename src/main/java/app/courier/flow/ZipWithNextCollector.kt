package app.courier.flow

import b0.a.j2.g
import b0.a.j2.h

class ZipWithNextCollector<T>(private val source: g<T?>, private val zipper: (T?, T?) -> T?) {

    suspend fun collectInto(collector: h<T?>) {
        var previous: Any? = Sentinel
        source.b(object : h<T?> {
            override suspend fun a(value: T?) {
                if (previous !== Sentinel) {
                    collector.a(zipper(previous as? T, value))
                }
                previous = value
            }
        })
    }

}
