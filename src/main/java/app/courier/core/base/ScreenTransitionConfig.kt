/*
 * Navigation options that reuse a top instance, pop back to and including LabelIds.firstId, and
 * use the fade animations.
 */
package app.courier.core.base

import androidx.navigation.NavOptionsBuilder
import app.label.ids.LabelIds

object ScreenTransitionConfig : (NavOptionsBuilder) -> Unit {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.launchSingleTop = true
        p1.popUpTo(LabelIds.firstId, FlagEnabler)
        p1.anim(FadeAnimationConfig)
    }
}
