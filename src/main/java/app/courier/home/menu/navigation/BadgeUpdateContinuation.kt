package app.courier.home.menu.navigation

import kotlinx.coroutines.flow.collect
import ua.obdavo.courier_app.R

internal class BadgeUpdateContinuation(private val fragment: HomeMenuFragment) {
    suspend operator fun invoke() {
        val flow = (fragment.viewModel.value as HomeMenuViewModel).badgeCounts
        flow.collect {
            val menu = fragment.requireBinding.bottomNavView.menu
            val size = menu.size()
            for (menuItemIndex in 0 until size) {
                val item = menu.getItem(menuItemIndex)
                val id = item.itemId
                if (it.contains(id)) {
                    // Creates the badge on first use and attaches it to the matching item view
                    fragment.requireBinding.bottomNavView.h.e(id)
                    val badge = fragment.requireBinding.bottomNavView.h.F.get(id) ?: w.g.a.c.e.a.b(fragment.requireBinding.bottomNavView.h.context).also { badgeDrawable ->
                        fragment.requireBinding.bottomNavView.h.F.put(id, badgeDrawable)
                    }
                    fragment.requireBinding.bottomNavView.h.e(id)
                    fragment.requireBinding.bottomNavView.h.t?.firstOrNull(predicate = { it.id == id })?.setBadge(badge)
                    badge.h(u.h.c.a.b(fragment.I0(), R.color.additionalRed_500))
                    badge.k(m.a.a.a.v0.m.n1.c.x0(8))
                    badge.n(m.a.a.a.v0.m.n1.c.x0(4))
                    badge.o(true)
                } else {
                    fragment.requireBinding.bottomNavView.h.F.get(id)?.o(false)
                }
            }
        }
    }
}
