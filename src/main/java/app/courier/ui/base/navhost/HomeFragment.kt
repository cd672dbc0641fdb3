package app.courier.ui.base.navhost

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import app.courier.core.HomeMenuArgs
import app.courier.client.mobile.navigation.navigateSafely
import ua.obdavo.app.courier.ui.home.analytics.OrderAnalyticsHolder
import app.courier.push.NotificationType
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.courier_app.R

class HomeFragment : HiltNavHostFragment() {

    @Inject lateinit var viewModelFactory: OrderAnalyticsHolder
    lateinit var fragmentDependency: u.m.b.l

    val homeViewModel: HomeViewModel by hiltNavGraphViewModels(R.id.nav_main)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Наблюдаем за событиями HomeViewModel
        homeViewModel.events
            .onEach(InitObserversCollector(this))
            .launchIn(lifecycleScope)
    }

    fun openTab(@IdRes preselectedTabId: Int) {
        val directions = HomeMenuArgs().apply {
            setSelectedTabId(preselectedTabId)
        }
        navigateSafely(navController, directions)
    }

    fun handleIntent(intent: Intent) {
        when (val type = NotificationType.fromIntent(intent)) {
            is NotificationType.CustomCourierMessage -> {
                openTab(R.id.nav_item_map)
                homeViewModel.trackSmsReadSafe(type)
            }
            is NotificationType.Tips -> openTab(R.id.nav_item_history)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Граф навигации задаётся, только пока состояние фрагмента не сохранено
        if (savedInstanceState == null &&
            !isStateSaved
        ) {
            arguments = bundleOf("android-support-nav:fragment:graphId" to R.navigation.main)
        }
        super.onActivityCreated(savedInstanceState)
        activity?.intent?.let { handleIntent(it) }
    }

    override fun onStart() {
        super.onStart()
        homeViewModel.checkMiuiMessage()
    }

    companion object {
        const val REQUEST_CODE_UNUSED = 0
    }
}
