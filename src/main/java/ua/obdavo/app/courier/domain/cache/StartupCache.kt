package ua.obdavo.app.courier.domain.cache

import k.a.a.a.x.balance.bot.SupportBotUris

/** What the startup and country info tell, kept between sessions. */
interface StartupCache {
    val supportBots: Set<SupportBotUris>
    val supportPhones: List<String>?
    val termsOfServiceLink: String?
    val receiptSendingEnabled: Boolean

    fun setTermsOfServiceLink(link: String)
    fun putSupportBots(supportBots: Set<SupportBotUris>)
    fun putSupportPhones(supportPhones: List<String>)
    fun putReceiptSendingEnabled(enabled: Boolean)
}
