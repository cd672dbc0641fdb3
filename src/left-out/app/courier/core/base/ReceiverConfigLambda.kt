/*
 * Passes isLight = true to a on each d it receives.
 */
package app.courier.core.base

import y.a.a.d

object ReceiverConfigLambda : (d) -> Unit {
    override fun invoke(p1: d) {
        p1.a(isLight = true)
    }
}
