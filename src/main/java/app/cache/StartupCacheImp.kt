package app.cache

import android.content.Context
import android.content.SharedPreferences
import k.a.a.a.x.balance.bot.SupportBotUris
import ua.delivery.app.courier.domain.startup.StartupCache

/**
 * Реализация StartupCache через SharedPreferences с потокобезопасной ленивой инициализацией.
 */
class StartupCacheImp(context: Context) : StartupCache {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("startupCache", Context.MODE_PRIVATE)

    @Volatile
    private var supportBotsCache: Set<SupportBotUris>? = null

    override val supportBots: Set<SupportBotUris>
        get() {
            if (supportBotsCache == null) {
                synchronized(this) {
                    if (supportBotsCache == null) {
                        supportBotsCache = prefs
                            .getStringSet("support_bots", emptySet())
                            ?.map(SupportBotUris::parse)
                            ?.toSet()
                            ?: emptySet()
                    }
                }
            }
            return supportBotsCache!!
        }

    override val supportPhones: List<String>?
        get() {
            return prefs.getStringSet("support_phones", emptySet())?.toList()
        }
}
