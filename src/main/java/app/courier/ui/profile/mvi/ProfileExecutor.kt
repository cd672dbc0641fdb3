/*
 * Turns profile intents and bootstrap messages into results and one-shot news for the profile
 * screen. A message carrying profile items is mapped to list rows and dispatched as a result for
 * the reducer. Most intents log an analytics event and then send one news value for the view to
 * act on. Some branches first read the courier flow, the active-orders flow, the country check,
 * the startup cache or the connection monitor.
 */
package app.courier.ui.profile.mvi

import app.model.ApiResult.ApiSuccess
import app.courier.ui.profile.mvi.ProfileIntent as Intent
import app.courier.ui.profile.mvi.ProfileMessage as Message
import app.courier.ui.profile.mvi.ProfileNews as News
import app.courier.ui.profile.mvi.ProfileResult as Result
import app.network.connectivity.ConnectionMonitor
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import app.analytics.AnalyticsEvent
import app.courier.order.Courier
import ua.delivery.app.courier.domain.model.supportbot.findSupportBot
import ua.obdavo.app.courier.domain.cache.StartupCache
import app.courier.usecase.banwarning.CourierBanWarningSource
import app.courier.locale.usecase.CourierAtCountryHolder
import app.mvi.base.MviViewModel
import app.courier.ui.detail.usecases.GetActiveOrdersFlowUseCase
import app.courier.profile.ProfileItem
import k.a.a.a.a.l.analytics.ProfileAnalytics
import k.a.a.a.a.l.mapper.ProfileItemMapper

class ProfileExecutor @Inject constructor(
    private val getActiveOrdersFlowUseCase: GetActiveOrdersFlowUseCase,
    private val isCourierAtCyprusUseCase: CourierAtCountryHolder,
    private val getCourierFlowUseCase: CourierBanWarningSource,
    private val profileAnalytics: ProfileAnalytics,
    private val profileItemMapper: ProfileItemMapper,
    private val startupCache: StartupCache,
    private val networkWatcher: ConnectionMonitor
) : MviViewModel<Intent, Message, State, Result, News>() {

    /**
     * Each UpdateItems message becomes one UpdateItems result holding the mapped rows, so the
     * reducer receives list rows rather than raw profile items.
     */
    override suspend fun executeAction(action: Message) {
        when (action) {
            is Message.UpdateItems -> dispatch(Result.UpdateItems(profileItemMapper.map(action.items)))
        }
    }

    override suspend fun executeIntent(intent: Intent) {
        when (intent) {
            is Intent.OnEditClick -> {
                // This branch logs the logout-alert confirmation event under the edit-click intent
                // and then only sends NavigateBack; it changes no state.
                profileAnalytics.analyticsLogger.logEvent("click_logout_alert_confirmation")
                sendNews(News.NavigateBack)
            }

            is Intent.OnLogoutClick -> {
                onLogoutClicked()
            }

            is Intent.OnProfileItemClick -> {
                when (intent.profileItem) {
                    ProfileItem.BalanceItem -> sendNews(News.ShowLoader)
                    ProfileItem.ComplainItem -> onComplaintClicked()
                    ProfileItem.SupportItem -> sendNews(News.ShowToast)
                    ProfileItem.DevSettingsItem -> sendNews(News.NavigateHome)
                    ProfileItem.NotificationsOffItem, ProfileItem.NotificationsOnItem -> {
                        // A click on the "off" item switches notifications on
                        val state = intent.profileItem == ProfileItem.NotificationsOffItem
                        // Example: a click on NotificationsOnItem gives state false and logs
                        // "state" as "off"; the news sent afterwards is HideLoader in both cases.
                        val stateParams = mapOf("state" to if (state) "on" else "off")
                        val event = AnalyticsEvent("click_pushes_profile_screen", stateParams)
                        profileAnalytics.analyticsLogger.logEvent(event)
                        sendNews(News.HideLoader)
                    }
                    ProfileItem.PublicTermsItem -> {
                        profileAnalytics.analyticsLogger.logEvent("click_public_offer_profile_screen")
                        val link = startupCache.termsOfServiceLink
                        // When the cached terms link is null no news is sent, though the analytics
                        // event above has already been logged.
                        link?.let { sendNews(News.OpenBrowser(it)) }
                    }
                    ProfileItem.FeedbackItem -> onLeaveFeedbackClicked()
                    ProfileItem.MapByDefaultItem -> sendNews(News.ShowError)
                    ProfileItem.FaqItem -> {
                        val url = "https://sites.google.com/courier.example/courierfaq/faq"
                        sendNews(News.OpenBrowser(url))
                    }
                    else -> Unit
                }
            }

            is Intent.OnRetryClick -> {
                // A retry click only logs the screen-view event and sends no news.
                profileAnalytics.analyticsLogger.logEvent("view_profile_screen")
            }
        }
    }

    private suspend fun onComplaintClicked() {
        profileAnalytics.analyticsLogger.logEvent("click_complain_supplier_profile_screen")

        // The country check is passed the code "CY"; any result that is not ApiSuccess, a failure
        // included, falls through to the browser form below.
        val isCourierAtCyprus = isCourierAtCyprusUseCase.isCourierAtCountryUseCase("CY")
        if (isCourierAtCyprus is ApiSuccess && isCourierAtCyprus.value) {
            // When findSupportBot(1) finds no bot the method returns without sending any news.
            val path = startupCache.supportBots.findSupportBot(1) ?: return
            sendNews(News.OpenSupportBot(path))
        } else {
            val url = "https://docs.google.com/forms/d/e/FORM_ID/viewform"
            sendNews(News.OpenBrowser(url))
        }
    }

    private suspend fun onLeaveFeedbackClicked() {
        profileAnalytics.analyticsLogger.logEvent("click_leave_feedback_profile_screen")

        // Only the first emitted courier is taken; a null courier puts a null phone into the
        // feedback news.
        val courier: Courier? = getCourierFlowUseCase.getBanWarnings().first()
        sendNews(News.OpenEmailForFeedback(courier?.phone))
    }

    private suspend fun onLogoutClicked() {
        profileAnalytics.analyticsLogger.logEvent("click_logout_profile_screen")

        // Only a non-empty active-orders list sends NavigateToLogin and stops here; a null or
        // empty list goes on to the connection check.
        val activeOrders = getActiveOrdersFlowUseCase().first()
        if (!activeOrders.isNullOrEmpty()) {
            sendNews(News.NavigateToLogin)
            return
        }

        // With a connection the news is ClearCache, without one it is ShowDialog, so each logout
        // click sends exactly one news value.
        if (networkWatcher.isAvailable()) {
            sendNews(News.ClearCache)
        } else {
            sendNews(News.ShowDialog)
        }
    }
}
