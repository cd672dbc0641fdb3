/*
 * Collects the view model's minimum balance and sets the title text to each value formatted by
 * h.J0 with the fragment's context, false and 2.
 */
package app.courier.di.balance

import app.ui.binding.FragmentBalanceBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment
import w.g.c.w.l.h

class TotalTextCollector(private val fragment: BalanceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.minBalance.collect { value ->
            // Shows the amount as display text
            (fragment.binding as FragmentBalanceBinding?)?.titleView?.text =
                h.J0(value, fragment.requireContext(), false, 2)
        }
    }
}
