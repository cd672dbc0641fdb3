/*
 * Implements StringSource by passing both lookups, plain and formatted, to the wrapped Android
 * Context.
 */
package app.notifications

import android.content.Context

class ContextStringSource(val context: Context) : StringSource {
	override fun getString(id: Int): String {
		return context.getString(id)
	}

	override fun getFormattedString(id: Int, vararg formatArgs: Any?): String {
		return context.getString(id, *formatArgs)
	}

}
