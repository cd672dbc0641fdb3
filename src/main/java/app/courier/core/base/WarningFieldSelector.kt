/*
 * Function object that maps a ban warning to its signature field.
 */
package app.courier.core.base

import app.courier.order.BanWarning

object WarningFieldSelector : Function1<BanWarning, Any?> {

    override operator fun invoke(it: BanWarning): Any = it.signature
}
