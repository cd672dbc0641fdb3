/*
 * Groups a country's support phones, support bots and receipt-sending flag.
 */
package k.a.a.a.x.balance.country

import k.a.a.a.x.balance.bot.SupportBotUris

data class CountryInfo(
    val supportPhones: List<String>,
    val supportBots: Set<SupportBotUris>,
    val receiptSendingEnabled: Boolean
)
