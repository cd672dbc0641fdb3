/*
 * Extension emitting a dialog event into the view model's alertEvents.
 */
package app.hilt.base.dialog

import ua.obdavo.app.courier.ui.common.alert.list.ListAlertDialogViewModel

suspend fun ListAlertDialogViewModel.emitEvent(event: DialogResult) {
	alertEvents.emit(event)
}
