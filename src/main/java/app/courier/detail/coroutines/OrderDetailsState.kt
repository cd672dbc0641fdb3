/*
 * Immutable snapshot of order flags, support contact lists and check states; because every
 * property is a val, changes are made with copy().
 */
package app.courier.detail.coroutines

import k.a.a.a.x.balance.bot.SupportBotUris

data class OrderDetailsState(
    val receiptSendingEnabled: Boolean,
    val isCheckSend: Boolean,
    val isCheckSendError: Boolean,
    val restAfterOrderComplete: CheckState,
    val shouldPauseProgress: Boolean,
    val displaySupplierInfo: Boolean,
    val supportBots: List<SupportBotUris>,
    val supportPhones: List<String>,
    val isNetworkAvailable: Boolean,
    val isGpsEnabled: Boolean,
    val checkIdState: CheckIdState,
)
