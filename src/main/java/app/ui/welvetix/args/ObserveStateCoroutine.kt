package app.ui.welvetix.args

import u.h.b.g0
import ua.obdavo.app.courier.ui.welvetix.WelveTixDialogFragment

internal fun ObserveStateCoroutine(
    fragment: WelveTixDialogFragment
): suspend (WelveTixState) -> Unit = { state ->
    fragment.g0 {
        if (state is WelveTixState.WelveTixUI) {
            with(fragment.getBinding()) {
                tvSubtitle.text = state.subtitle
                tvOrderCount.text = state.ordersCount.toString()
                welveTixView.data = state.welveTixViewData
            }
        }
    }
}
