/*
 * Compares push handlers by passing each one's priority to h.M; a null handler throws
 * NullPointerException even though T allows null.
 */
package app.courier.push

import app.courier.push.handlers.PushHandler
import w.g.c.w.l.h

class KeyComparator<T : PushHandler?> : Comparator<T> {
    override fun compare(key1: T, key2: T): Int {
        return h.M(key1!!.priority, key2!!.priority)
    }
}
