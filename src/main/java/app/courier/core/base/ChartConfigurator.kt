/*
 * A shared nav-options block that can be passed wherever a NavOptionsBuilder lambda is expected.
 */
package app.courier.core.base

import androidx.navigation.NavOptionsBuilder
import app.label.ids.LabelIds as NavDestinations

object ChartConfigurator : (NavOptionsBuilder) -> Unit {
    override fun invoke(config: NavOptionsBuilder) {
        // Reuses the destination already on top instead of stacking a duplicate copy.
        config.launchSingleTop = true
        config.popUpTo(NavDestinations.firstId, FlagEnablerAlt)
        config.anim(FadeAnimationConfigAlt)
    }
}
