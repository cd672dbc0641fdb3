/*
 * Parcelable sealed outcome of an alert: positive with checked index and don't-ask-again flag,
 * negative, or cancel.
 */
package app.hilt.base.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AlertResult : Parcelable {

	@Parcelize
	data class Positive(
		val checkedItemIndex: Int,
		val dontAskAgain: Boolean
	) : AlertResult()

	@Parcelize
	object Negative : AlertResult()

	@Parcelize
	object Cancel : AlertResult()
}
