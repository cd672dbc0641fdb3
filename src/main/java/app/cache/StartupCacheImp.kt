/*
 * Caches startup configuration in the private "startupCache" SharedPreferences file: support bots,
 * support phones, a terms link and a receipt flag. Support bots are also held in memory. The first
 * read parses them once under a lock, and putSupportBots replaces the memory copy before
 * persisting. All writes use apply, so they reach disk asynchronously.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import k.a.a.a.x.balance.bot.SupportBotUris
import ua.obdavo.app.courier.domain.cache.StartupCache

/**
 * Реализация StartupCache через SharedPreferences с потокобезопасной ленивой инициализацией.
 */
class StartupCacheImp(context: Context) : StartupCache {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("startupCache", Context.MODE_PRIVATE)

    /**
     * Volatile so a value assigned inside the lock, or by putSupportBots, is visible to the
     * unlocked first check in other threads.
     */
    @Volatile
    private var supportBotsCache: Set<SupportBotUris>? = null

    override val supportBots: Set<SupportBotUris>
        get() {
            if (supportBotsCache == null) {
                synchronized(this) {
                    // Checked again inside the lock so that only one thread parses the stored set.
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
            // Stored as a set, so duplicates are gone and the original order is not kept.
            return prefs.getStringSet("support_phones", emptySet())?.toList()
        }

    override val termsOfServiceLink: String? get() = prefs.getString("terms_of_service_link", null)

    override val receiptSendingEnabled: Boolean get() = prefs.getBoolean("receipt_sending_enabled", false)

    override fun setTermsOfServiceLink(link: String) = prefs.edit().putString("terms_of_service_link", link).apply()

    override fun putSupportBots(supportBots: Set<SupportBotUris>) {
        supportBotsCache = supportBots
        // Each entry is the Base64 of botUri and installUri joined by ":". NO_WRAP keeps the text
        // on one line, and the Base64 alphabet has no colon, so the separator is unambiguous.
        prefs.edit().putStringSet("support_bots", supportBots.map {
            Base64.encodeToString(it.botUri.toString().toByteArray(), Base64.NO_WRAP) + ":" +
                Base64.encodeToString(it.installUri.toString().toByteArray(), Base64.NO_WRAP)
        }.toSet()).apply()
    }

    override fun putSupportPhones(supportPhones: List<String>) =
        prefs.edit().putStringSet("support_phones", supportPhones.toSet()).apply()

    override fun putReceiptSendingEnabled(enabled: Boolean) =
        prefs.edit().putBoolean("receipt_sending_enabled", enabled).apply()
}
