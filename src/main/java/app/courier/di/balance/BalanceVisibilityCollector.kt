/*
 * Switches the balance screen from isEditingState: editing hides the title and icon and shows the
 * amount input, otherwise the reverse.
 */
package app.courier.di.balance

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment

class BalanceVisibilityCollector(private val fragment: BalanceFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.isEditingState.collect { editing ->
            val binding = fragment.binding ?: return@collect
            // GONE rather than INVISIBLE, so hidden views take no layout space.
            binding.titleView.visibility = if (editing) View.GONE else View.VISIBLE
            binding.iconView.visibility = if (editing) View.GONE else View.VISIBLE
            binding.amountInput.visibility = if (editing) View.VISIBLE else View.GONE
        }
    }
}
