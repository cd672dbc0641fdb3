package app.courier.di.balance

import app.ui.binding.AmountInputBinding
import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment
import w.g.c.w.l.h

class ValueTextCollector(private val fragment: BalanceFragment) {
    suspend fun invokeSuspend() {
        fragment.viewModel.currentValue.collect { value ->
            // Shows the amount as display text
            (fragment.binding as AmountInputBinding?)?.descriptionView?.text =
                h.J0(value, fragment.requireContext(), false, 2)
        }
    }
}
