/*
 * Hosts the main navigation graph for the home screen and routes notification intents to a
 * bottom-menu tab. onCreate attaches the graph argument before super.onCreate, then handles the
 * activity's intent. onViewCreated collects view model events through InitObserversCollector only
 * while the view exists. onStart launches the MIUI alert check each time the fragment starts.
 */
package app.courier.ui.base.navhost

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import app.courier.core.HomeMenuArgs
import app.notifications.navigateSafely
import app.notifications.viewLifecycleScope
import app.courier.core.base.checkMiuiAlert
import app.courier.core.base.trackLogisticsNotification
import kotlinx.coroutines.launch
import ua.obdavo.app.courier.ui.home.analytics.OrderAnalyticsHolder
import app.courier.push.NotificationType
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.courier_app.R

class HomeFragment : HiltNavHostFragment() {

    @Inject internal lateinit var viewModelFactory: OrderAnalyticsHolder
    lateinit var fragmentDependency: u.m.b.l
    var dialog: app.hilt.base.BottomAlertDialogFragment? = null

    /**
     * Scoped to the nav_main graph, so destinations inside that graph share this instance rather
     * than each getting its own.
     */
    val homeViewModel: HomeViewModel by hiltNavGraphViewModels(R.id.nav_main)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Наблюдаем за событиями HomeViewModel
        homeViewModel.events
            .onEach(InitObserversCollector(this)::invoke)
            .launchIn(viewLifecycleScope)
    }

    fun openTab(@IdRes preselectedTabId: Int) {
        val directions = HomeMenuArgs().apply {
            setSelectedTabId(preselectedTabId)
        }
        navController.navigateSafely(directions)
    }

    /**
     * A logistics notification opens the map tab and then records tracking in a coroutine tied to
     * the fragment lifecycle. A tips notification opens the history tab. Any other result of
     * fromIntent is ignored.
     */
    fun handleIntent(intent: Intent) {
        when (val type = NotificationType.fromIntent(intent)) {
            is NotificationType.Logistics -> {
                openTab(R.id.nav_item_map)
                lifecycleScope.launch { homeViewModel.trackLogisticsNotification(type) }
            }
            is NotificationType.Tips -> openTab(R.id.nav_item_history)
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Граф навигации задаётся, только пока состояние фрагмента не сохранено
        if (savedInstanceState == null &&
            !isStateSaved
        ) {
            // Placed in arguments before super.onCreate, so the superclass already sees the graph
            // id while it sets itself up.
            arguments = bundleOf("android-support-nav:fragment:graphId" to R.xml.main)
        }
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the navigation set up there is in place when openTab
        // navigates. It also runs when savedInstanceState is not null, so a recreated fragment
        // handles the same activity intent again.
        activity?.intent?.let { handleIntent(it) }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the check repeats whenever the fragment comes back to the
        // foreground.
        lifecycleScope.launch { homeViewModel.checkMiuiAlert() }
    }

    companion object {
        const val REQUEST_CODE_UNUSED = 0
    }
}
