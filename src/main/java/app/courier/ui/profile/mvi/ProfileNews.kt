/*
 * One-off events for the profile screen: navigation, loader, error, toast, dialog and cache
 * clearing, plus events carrying a browser URI, an optional courier phone for feedback email, or a
 * support bot.
 */
package app.courier.ui.profile.mvi

import k.a.a.a.x.balance.bot.SupportBotUris

sealed class ProfileNews {
	object NavigateBack : ProfileNews()
	object ShowLoader : ProfileNews()
	object HideLoader : ProfileNews()
	object ShowError : ProfileNews()
	object ShowToast : ProfileNews()
	object NavigateHome : ProfileNews()
	object NavigateToLogin : ProfileNews()
	object ShowDialog : ProfileNews()
	object ClearCache : ProfileNews()
	data class OpenBrowser(val uri: String) : ProfileNews()
	data class OpenEmailForFeedback(val courierPhone: String?) : ProfileNews()
	data class OpenSupportBot(val bot: SupportBotUris) : ProfileNews()
}
