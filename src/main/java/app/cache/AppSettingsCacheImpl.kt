/*
 * Stores notification channel states as one Moshi JSON string in private shared preferences, doing
 * reads and writes on the injected IO dispatcher; writes go through
 * SetNotificationChannelsStatesBlock, which reads this instance's preferences and moshi.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import auth.model.AuthEvent as AppSettingsCache
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ua.obdavo.app.courier.domain.platform.NotificationChannelState

// File: app/data/cache/AppSettingsCacheImpl.kt

class AppSettingsCacheImpl(
    context: Context,
    val moshi: Moshi,
    private val ioDispatcher: CoroutineDispatcher,
) : AppSettingsCache {

    val preferences: SharedPreferences =
        context.getSharedPreferences("app_settings_cache", Context.MODE_PRIVATE)

    override suspend fun getNotificationChannelsStates(): List<NotificationChannelState> =
        withContext(ioDispatcher) {
            val json = preferences.getString("notifications_channels_states", null)
            // A missing key, or stored JSON of null, yields an empty list; malformed JSON makes
            // Moshi throw out of this call.
            json?.let {
                // The full generic type is needed because List's element type is erased at
                // runtime.
                val type = Types.newParameterizedType(
                    MutableList::class.java,
                    NotificationChannelState::class.java
                )
                moshi.adapter<List<NotificationChannelState>>(type).fromJson(it)
            } ?: emptyList()
        }

    override suspend fun setNotificationChannelsStates(channelsStates: List<NotificationChannelState>) =
        withContext(ioDispatcher) { SetNotificationChannelsStatesBlock(this@AppSettingsCacheImpl, channelsStates)() }
}
