package k.a.a.a.x.notifications

import b0.a.j2.g
import ua.obdavo.app.courier.domain.platform.NotificationChannelState

interface NotificationChannelsSource {

    fun getChannels(): g<List<NotificationChannelState>>
}
