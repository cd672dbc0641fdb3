/*
 * Exposes notification enablement as a StateFlow, which always holds a current value.
 */
package k.a.a.a.x.notifications

import kotlinx.coroutines.flow.StateFlow

interface NotificationEnabledSource {

    fun isEnabled(): StateFlow<Boolean>
}
