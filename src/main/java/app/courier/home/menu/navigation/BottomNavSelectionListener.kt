/*
 * Handles a selected navigation item id: only the home item disables the fragment's back-pressed
 * callback and shows the home drawable.
 */
package app.courier.home.menu.navigation

import app.ui.binding.MainNavigationBinding
import ua.obdavo.app.courier.ui.home.container.HomeMenuFragment
import ua.obdavo.courier_app.R

internal class BottomNavSelectionListener(val binding: MainNavigationBinding, val fragment: HomeMenuFragment): (kotlin.Int) -> Unit {
    override fun invoke(t: kotlin.Int) {
        val select = t == R.id.nav_item_home
        fragment.backPressedCallback.isEnabled = select.not()
        // Resource 0 clears the icon for every other item.
        binding.iconView.setImageResource(if (select) R.drawable.bg_home else 0)
    }
}
