/*
 * Configuration for a single-choice alert: texts, the don't-ask-again box's visibility and
 * default, cancelability, item labels with a preselected index, and optional callbacks for
 * positive, negative and cancel outcomes.
 */
package app.hilt.base.dialog

data class SingleChoiceAlertDialogParams(
	val title: CharSequence,
	val message: CharSequence,
	val positiveBtnText: CharSequence = "",
	val negativeBtnText: CharSequence? = null,
	val dontAskAgainVisible: Boolean = true,
	val dontAskAgainText: CharSequence? = null,
	val dontAskAgainCheckedByDefault: Boolean = false,
	val cancelable: Boolean = true,
	val items: List<CharSequence>,
	val preselectedPosition: Int = 0,
	val onPositiveButtonClickListener: ((AlertResult.Positive) -> Unit)? = null,
	val onNegativeButtonClickListener: (() -> Unit)? = null,
	val onCancelledListener: (() -> Unit)? = null
)
