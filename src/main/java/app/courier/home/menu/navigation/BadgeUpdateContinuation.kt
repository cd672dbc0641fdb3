package app.courier.home.menu.navigation

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.home.container.HomeMenuFragment
import ua.obdavo.courier_app.R

/**
 * Shows a badge on each bottom-navigation item whose id menuItems emits, and hides the badge on
 * every other item.
 */
internal class BadgeUpdateContinuation(private val fragment: HomeMenuFragment) {
    suspend operator fun invoke() {
        val flow = fragment.viewModel.menuItems
        // Suspends for as long as the flow keeps emitting. Each emission walks the whole menu
        // again.
        flow.collect {
            val menu = fragment.requireBinding.bottomNavigation.menu
            val size = menu.size()
            for (menuItemIndex in 0 until size) {
                val item = menu.getItem(menuItemIndex)
                val id = item.itemId
                if (it.contains(id)) {
                    // Creates the badge on first use and attaches it to the matching item view
                    val badge = fragment.requireBinding.bottomNavigation.getOrCreateBadge(id)
                    badge.backgroundColor = ContextCompat.getColor(fragment.requireContext(), R.color.additionalRed_500)
                    badge.horizontalOffset = m.a.a.a.v0.m.n1.c.x0(8)
                    badge.verticalOffset = m.a.a.a.v0.m.n1.c.x0(4)
                    badge.isVisible = true
                } else {
                    // An item that was never listed has no badge, so a null here is skipped
                    // instead of creating one.
                    fragment.requireBinding.bottomNavigation.getBadge(id)?.isVisible = false
                }
            }
        }
    }
}
