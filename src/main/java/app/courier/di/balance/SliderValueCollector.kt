/*
 * Copies each remaining-balance value from the view model into the amount input and writes the
 * user's changes back as a BalanceValue.
 */
package app.courier.di.balance

import app.ui.binding.FragmentBalanceBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment
import app.model.BalanceValue

class SliderValueCollector(private val fragment: BalanceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.balanceLeftState.collect { value ->
            (fragment.binding as FragmentBalanceBinding?)?.let { binding ->
                // Detach the listener so setting the value does not report back
                binding.amountInput.setOnValueChangedListener(null)
                binding.amountInput.setValue(value)
                // The listener is rebuilt on each emission and keeps that emission's currency, so
                // a float from the input becomes the new balance in the same currency.
                binding.amountInput.setOnValueChangedListener { floatValue: Float ->
                    fragment.viewModel._balanceLeft.value = BalanceValue.of(floatValue, value.currency)
                }
            }
        }
    }
}
