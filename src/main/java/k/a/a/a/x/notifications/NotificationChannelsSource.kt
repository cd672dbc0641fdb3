package k.a.a.a.x.notifications

import kotlinx.coroutines.flow.Flow as g
import ua.obdavo.app.courier.domain.platform.NotificationChannelState

interface NotificationChannelsSource {

    fun getChannels(): g<List<NotificationChannelState>>
}
