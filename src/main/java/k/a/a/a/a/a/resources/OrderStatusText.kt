/*
 * Exposes a StringSource as a public property and declares no methods.
 */
package k.a.a.a.a.a.resources

import app.notifications.StringSource

class OrderStatusText(
	val resourceProvider: StringSource,
)
