/*
 * Describes a bottom alert: show() copies its text and cancelable flag into parcelable args and
 * hands the callbacks to AlertResultListener.
 */
package app.hilt.base

data class BottomAlertDialogParams(
    val title: CharSequence = "",
    val message: CharSequence = "",
    val positiveBtnText: CharSequence = "",
    val negativeBtnText: CharSequence? = null,
    val cancelable: Boolean = true,
    val positiveBtnClickListener: (() -> Unit)? = null,
    val negativeBtnClickListener: (() -> Unit)? = null,
    val onCancelledListener: (() -> Unit)? = null
)
