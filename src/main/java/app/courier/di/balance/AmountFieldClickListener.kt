/*
 * Handles a tap on the amount field by putting the view model into editing, focusing the amount
 * input, opening the soft keyboard and scrolling the fragment down.
 */
package app.courier.di.balance

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.binding.FragmentBalanceBinding
import ua.obdavo.app.courier.ui.menu.balance.BalanceFragment

class AmountFieldClickListener(
    private val fragment: BalanceFragment,
    private val binding: FragmentBalanceBinding
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel._isEditing.value = true
        // Focus is requested first, so the currentFocus read below can be the amount input.
        binding.amountInput.requestFocus()
        val activity = fragment.requireActivity()
        // Open the soft keyboard for the focused view
        val currentFocus = activity.currentFocus
        // The keyboard opens only when the activity has a focused view, and runCatching discards
        // any exception from the input method call.
        if (currentFocus != null) {
            runCatching {
                (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(currentFocus, 0)
            }
        }
        BalanceFragment.scrollToBottom(fragment)
    }
}
