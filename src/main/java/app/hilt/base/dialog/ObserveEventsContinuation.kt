/*
 * Reacts to dialog events: a close-with-result event is posted as a fragment result under fixed
 * request and result keys, then the dialog is dismissed.
 */
package app.hilt.base.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class ObserveEventsContinuation(private val fragment: ListAlertDialogFragment) {
	fun invoke(event: DialogResult) {
		when (event) {
			is DialogResult.CloseWithResult -> {
				val result = event.result
				fragment.setFragmentResult(
					"ua.obdavo.app.courier.ui.common.alert.list.KEY_REQUEST", bundleOf(
						"ua.obdavo.app.courier.ui.common.alert.list.KEY_RESULT" to result
					)
				)
				fragment.dismiss()
			}
		}
	}
}
