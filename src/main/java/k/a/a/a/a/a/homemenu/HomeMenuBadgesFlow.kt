/*
 * Maps each notifications-enabled flag to the menu items that need a badge: none when enabled,
 * only the profile item when disabled.
 */
package k.a.a.a.a.a.homemenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.courier_app.R

class HomeMenuBadgesFlow(
	private val upstream: Flow<Boolean>,
) : Flow<Set<Int>> {

	override suspend fun collect(collector: FlowCollector<Set<Int>>) {
		upstream.collect { notificationsEnabled ->
			val badges = if (notificationsEnabled) {
				emptySet()
			} else {
				setOf(R.id.nav_item_profile)
			}
			collector.emit(badges)
		}
	}
}
