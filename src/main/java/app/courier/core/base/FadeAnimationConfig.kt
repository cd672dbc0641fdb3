/*
 * Sets the navigation enter animation to fade_in and the exit animation to wait_anim_medium.
 */
package app.courier.core.base

import androidx.navigation.AnimBuilder
import ua.obdavo.courier_app.R

object FadeAnimationConfig : (AnimBuilder)->Unit {
    override fun invoke(p1: AnimBuilder) {
        p1.enter = R.anim.fade_in
        p1.exit = R.anim.wait_anim_medium
    }
}
