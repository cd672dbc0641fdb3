package k.a.a.a.x.notifications

import b0.a.j2.g1

interface NotificationEnabledSource {

    fun isEnabled(): g1<Boolean>
}
