/*
 * Sealed result type whose only case carries an AlertResult for closing.
 */
package app.hilt.base.dialog

sealed class DialogResult {

    data class CloseWithResult(val result: AlertResult) : DialogResult()
}
