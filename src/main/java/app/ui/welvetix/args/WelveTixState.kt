/*
 * Screen state: an idle marker with no data, or a UI state carrying subtitle, order count and
 * optional view data.
 */
package app.ui.welvetix.args

import app.welvetix.model.WelveTixViewData

sealed class WelveTixState {
    object IdleState : WelveTixState()

    data class WelveTixUI(
        val subtitle: String,
        val ordersCount: Int,
        val welveTixViewData: WelveTixViewData?
    ) : WelveTixState()
}
