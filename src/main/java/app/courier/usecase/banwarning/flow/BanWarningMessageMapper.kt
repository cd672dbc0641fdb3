/*
 * Supplies a ban warning's message text by returning its signature.
 */
package app.courier.usecase.banwarning.flow

import app.courier.order.BanWarning

object BanWarningMessageMapper : (BanWarning) -> String {

    override fun invoke(banWarning: BanWarning): String {
        return banWarning.signature
    }
}
