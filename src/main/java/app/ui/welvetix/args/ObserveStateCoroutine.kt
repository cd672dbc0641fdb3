/*
 * Builds a suspending state collector for the dialog that waits until the fragment is at least
 * started, then writes a UI state's subtitle, order count and view data into its binding.
 */
package app.ui.welvetix.args

import androidx.lifecycle.withStarted
import ua.obdavo.app.courier.ui.welvetix.WelveTixDialogFragment

internal fun ObserveStateCoroutine(
    fragment: WelveTixDialogFragment
): suspend (WelveTixState) -> Unit = { state ->
    fragment.withStarted {
        // An IdleState leaves the views unchanged; only a WelveTixUI state is rendered.
        if (state is WelveTixState.WelveTixUI) {
            with(fragment.getBinding()) {
                tvSubtitle.text = state.subtitle
                tvOrderCount.text = state.ordersCount.toString()
                welveTixView.data = state.welveTixViewData
            }
        }
    }
}
