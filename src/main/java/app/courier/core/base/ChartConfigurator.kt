package app.courier.core.base

import androidx.navigation.NavOptionsBuilder
import app.courier.core.navigation.graph.NavDestinations

object ChartConfigurator : (NavOptionsBuilder) -> Unit {
    override fun invoke(config: NavOptionsBuilder) {
        config.launchSingleTop = true
        config.popUpTo(NavDestinations.firstId, FlagEnablerAlt)
        config.anim(FadeAnimationConfigAlt)
    }
}
