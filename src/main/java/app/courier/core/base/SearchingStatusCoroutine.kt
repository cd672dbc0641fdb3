/*
 * Keeps the searching-status area in step with the online-button state. When online, it shows the
 * search text and runs the animation. When offline, it shows the cancel text, stops the animation
 * and shows the stop icon.
 */
package app.courier.core.base

import androidx.core.view.isVisible
import app.notifications.makeVisible
import app.ui.binding.FragmentHomeBinding
import kotlinx.coroutines.flow.collect
import ua.obdavo.courier_app.R

private suspend fun CourierService.observeSearchingStatus(binding: FragmentHomeBinding) {
    homeViewModel.onlineButtonEnabled.collect { isOnline ->
        binding.ivSearchingStop.isVisible = isOnline == false
        if (isOnline) {
            binding.searchingStatusText.setText(R.string.main_screen_search_order)
            binding.searchingAnimation.start()
        } else {
            binding.searchingStatusText.setText(R.string.main_screen_cancel_search_order)
            binding.searchingAnimation.stop()
        }
        // The container is made visible on each emission, after the text and animation have been
        // set.
        binding.flSearchingStatusContainer.makeVisible()
    }
}
