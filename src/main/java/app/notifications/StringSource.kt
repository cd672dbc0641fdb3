/*
 * Looks up string resources by id, either plain or formatted with arguments.
 */
package app.notifications

import androidx.annotation.StringRes

interface StringSource {
	fun getString(@StringRes id: Int): String
	fun getFormattedString(@StringRes id: Int, vararg formatArgs: Any?): String
}
