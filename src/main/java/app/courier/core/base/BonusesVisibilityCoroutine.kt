/*
 * Toggles the home bonuses container, using GONE when hidden so it frees its layout space.
 */
package app.courier.core.base

import android.view.View
import app.ui.binding.FragmentHomeBinding

fun FragmentHomeBinding.setBonusesVisibility(shouldHide: Boolean) {
    clHomeBonusesContainer.visibility = if (shouldHide) View.GONE else View.VISIBLE
}
