/*
 * Renders a state into the fragment's view: sets the don't-ask-again box, wraps items as choice
 * rows, applies the fragment to rows that are SingleChoiceItem, then sends them to the adapter.
 */
package app.hilt.base.dialog

import app.dialog.choice.callback.SingleChoiceItem
import app.dialog.choice.item.SingleChoiceOptionItem
import app.notifications.setCheckedSilently

class ObserveStateContinuation(private val fragment: ListAlertDialogFragment) {
	suspend fun invoke(state: ListAlertDialogState) {
		// Throws IllegalStateException if called while no view binding exists.
		val binding = checkNotNull(fragment.binding) {
			"Binding is null. Called out of view creation."
		}
		binding.cbDontAskAgain.setCheckedSilently(state.dontAskAgain, fragment.checkedChangeListener)
		val choices = state.items.map { SingleChoiceOptionItem(it) }
		choices.filterIsInstance<SingleChoiceItem>()
			.forEach { it.apply(fragment) }
		fragment.adapter.updateAsync(choices, false, null)
	}
}
