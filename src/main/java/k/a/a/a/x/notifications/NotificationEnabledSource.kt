package k.a.a.a.x.notifications

import kotlinx.coroutines.flow.StateFlow as g1

interface NotificationEnabledSource {

    fun isEnabled(): g1<Boolean>
}
