/*
 * Makes a pop-up-to inclusive, so the target destination is removed too.
 */
package app.courier.core.base

import androidx.navigation.PopUpToBuilder

object FlagEnablerAlt : (PopUpToBuilder) -> Unit {
    override fun invoke(p1: PopUpToBuilder) {
        p1.inclusive = true
    }
}
