/*
 * Overwrites the cached notification channel states with the given list, serialized to JSON under
 * the key the cache reads.
 */
package app.cache

import android.annotation.SuppressLint
import com.squareup.moshi.Types
import ua.obdavo.app.courier.domain.platform.NotificationChannelState

// File: app/data/cache/SetNotificationChannelsStatesBlock.kt

class SetNotificationChannelsStatesBlock(
    private val cache: AppSettingsCacheImpl,
    private val channels: List<NotificationChannelState>
) {

    suspend operator fun invoke() {
        val type = Types.newParameterizedType(
            MutableList::class.java,
            NotificationChannelState::class.java
        )
        // commit writes synchronously and its result is ignored; the cache calls this inside its
        // IO dispatcher.
        @SuppressLint("ApplySharedPref")
        cache.preferences.edit()
            .putString("notifications_channels_states", cache.moshi.adapter<List<NotificationChannelState>>(type).toJson(channels))
            .commit()
    }
}
