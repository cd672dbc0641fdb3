/*
 * Builds the support screen from the startup cache of the HomeViewModel shared across the nav_main
 * graph, choosing between a call button and messenger bot buttons. onBindingCreated wires the
 * buttons once the binding exists. A messenger tap goes to onSupportChannelClicked, which logs
 * analytics and then launches the bot's intent. Any bot at all hides the call option.
 */
package ua.obdavo.app.courier.ui.menu.support

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.analytics.AnalyticsEvent
import k.a.a.a.x.balance.bot.SupportBotUris
import app.ui.binding.FragmentSupportBinding
import app.courier.menu.support.listeners.HiltSupportFragment
import app.courier.menu.support.listeners.AnalyticsLoggerHolder as SupportAnalytics
import app.courier.menu.support.listeners.SupportChatClickListener
import app.base.screen.decor.SystemBarColors
import app.notifications.getIntent
import javax.inject.Inject
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.courier_app.R

class SupportFragment: HiltSupportFragment<FragmentSupportBinding>(R.layout.fragment_support) {

    @Inject
    lateinit var supportAnalytics: SupportAnalytics

    override val statusBarInsets = SystemBarColors(
        lightBar = false
    )

    /**
     * Scoped to the nav_main graph, so this fragment reads the same HomeViewModel instance and
     * startup cache as the other screens in that graph.
     */
    val homeViewModel by hiltNavGraphViewModels<HomeViewModel>(R.id.nav_main)

    override fun createBinding(view: View) = FragmentSupportBinding.bind(view)


    override fun onBindingCreated(binding: FragmentSupportBinding, view: View, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, view, savedInstanceState)

        setToolbarTitle(getString(R.string.profile_item_support))

        val supportPhones = homeViewModel.startupCache.supportPhones
        val supportBots = homeViewModel.startupCache.supportBots

        // True only with at least one phone and no bots; a null phone list counts as empty. For
        // example, 2 phones and 1 bot of an unrecognised type gives false, so neither the call
        // button nor a messenger button appears.
        val supportPhone = supportPhones?.isNotEmpty() == true && supportBots.isEmpty()

        binding.apply {
            btnMakeCall.isVisible = supportPhone

            if (supportPhone) {
                tvDescription.text = getString(R.string.support_description_call_us)
                btnMakeCall.setOnClickListener(SupportChatClickListener(this@SupportFragment))
            }

            if (supportBots.isNotEmpty()) {
                // тип 0 — Telegram
                val tgBot = supportBots.firstOrNull { it.type == 0 }
                // Only the first bot of each type is used; any further bots of the same type are
                // ignored.
                btnTelegramSupport.isVisible = tgBot != null

                tgBot?.let { bot ->
                    btnTelegramSupport.setOnClickListener {
                        onSupportChannelClicked(bot)
                    }
                    // With both bot types present, the same text is set twice, so the branch order
                    // does not matter.
                    tvDescription.text = getString(R.string.support_description_messenger)
                }

                // тип 1 — WhatsApp
                val waBot = supportBots.firstOrNull { it.type == 1 }
                btnWhatsappSupport.isVisible = waBot != null

                waBot?.let { bot ->
                    btnWhatsappSupport.setOnClickListener {
                        onSupportChannelClicked(bot)
                    }
                    tvDescription.text = getString(R.string.support_description_messenger)
                }
            }
        }

    }

    /**
     * Logging runs before startActivity, so the click is recorded even if the launch throws; types
     * other than 0 and 1 are logged as "unknown".
     */
    fun onSupportChannelClicked(supportBot: SupportBotUris) {
            supportAnalytics.analyticsLogger.logEvent(
                AnalyticsEvent(
                    name = "click_support_profile_screen",
                    params = mapOf(
                        "channel" to when (supportBot.type) {
                            0 -> "telegram"
                            1 -> "whatsapp"
                            else -> "unknown"
                        }
                    )
                )
            )

            val intent = supportBot.getIntent(requireContext())
            startActivity(intent)
    }
}
