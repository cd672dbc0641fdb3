/*
 * Dialog state: the rows shown and the don't-ask-again checkbox value.
 */
package app.hilt.base.dialog

data class ListAlertDialogState(
	val items: List<ListAlertDialogItem>,
	val dontAskAgain: Boolean,
)
