/*
 * Exposes notification channel states as a Flow emitting whole lists.
 */
package k.a.a.a.x.notifications

import kotlinx.coroutines.flow.Flow
import ua.obdavo.app.courier.domain.platform.NotificationChannelState

interface NotificationChannelsSource {

    fun getChannels(): Flow<List<NotificationChannelState>>
}
