/*
 * One list row: its display text and whether it is checked.
 */
package app.hilt.base.dialog

data class ListAlertDialogItem(
	val title: CharSequence,
	val checked: Boolean
)
