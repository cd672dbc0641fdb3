/*
 * Mirrors the view model's reachability state onto the home error banner for as long as the
 * collecting coroutine runs. For each state, it first sets the banner's visibility and then fills
 * its texts according to the kind of status.
 */
package app.courier.core.base

import android.view.View
import app.reachability.state.ReachabilityStatus
import app.ui.binding.FragmentHomeBinding
import kotlinx.coroutines.flow.collect

internal suspend fun CourierService.observeErrorBanner(binding: FragmentHomeBinding) {
    homeViewModel.errorBanner.collect { uiState ->
        binding.errorBanner.root.visibility = when(uiState) {
            is ReachabilityStatus.Available -> View.GONE
            else -> View.VISIBLE
        }

        // Error states carry string resource ids and message states carry ready text. Any other
        // non-Available state keeps the banner visible with the texts it already had.
        when (uiState) {
            is ReachabilityStatus.ReachabilityError -> {
                binding.errorBanner.titleText.setText(uiState.titleRes)
                binding.errorBanner.messageText.setText(uiState.descriptionRes)
            }
            is ReachabilityStatus.MessageStatus -> {
                binding.errorBanner.titleText.setText(uiState.title)
                binding.errorBanner.messageText.setText(uiState.description)
            }
            else -> Unit
        }
    }
}
