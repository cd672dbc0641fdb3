package k.a.a.a.a.a.resources

import app.notifications.StringSource

class BanStatusText(
	private val resourceProvider: StringSource,
)
