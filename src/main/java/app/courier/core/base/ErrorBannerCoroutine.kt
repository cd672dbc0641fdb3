package app.courier.core.base

import android.view.View
import app.reachability.state.ReachabilityStatus
import app.ui.binding.FragmentHomeBinding
import kotlinx.coroutines.flow.collect

private suspend fun CourierService.observeErrorBanner(binding: FragmentHomeBinding) {
    getHomeViewModel().errorBanner.collect { uiState ->
        binding.errorBanner.root.visibility = when(uiState) {
            is ReachabilityStatus.Available -> View.GONE
            else -> View.VISIBLE
        }

        when (uiState) {
            is ReachabilityStatus.ReachabilityError -> {
                binding.errorBanner.tvErrorTitle.setText(uiState.titleRes)
                binding.errorBanner.tvErrorMessage.setText(uiState.descriptionRes)
            }
            is ReachabilityStatus.MessageStatus -> {
                binding.errorBanner.tvErrorTitle.setText(uiState.title)
                binding.errorBanner.tvErrorMessage.setText(uiState.description)
            }
            else -> Unit
        }
    }
}
