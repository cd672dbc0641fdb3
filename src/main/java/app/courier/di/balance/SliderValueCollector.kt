package app.courier.di.balance

import app.ui.binding.AmountInputBinding
import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment
import app.model.BalanceValue

class SliderValueCollector(private val fragment: BalanceFragment) {
    suspend fun invokeSuspend() {
        fragment.viewModel.sliderValue.collect { value ->
            (fragment.binding as AmountInputBinding?)?.let { binding ->
                // Detach the listener so setting the value does not report back
                binding.amountInput.setOnValueChangedListener(null)
                binding.amountInput.setValue(value)
                binding.amountInput.setOnValueChangedListener { floatValue: Float ->
                    fragment.viewModel.balanceLeft.value = BalanceValue.of(floatValue, value.currency)
                }
            }
        }
    }
}
