/*
 * Jumps the order pager to the state's indexToSelect without animation. The screen-state collector
 * posts it, so it runs after the adapter update.
 */
package app.courier.ui.detail.pager.progress

import app.ui.binding.FragmentOrderDetailsPagerBinding

internal class SelectPageRunnable(
    private val binding: FragmentOrderDetailsPagerBinding,
    private val state: OrderDetailsPagerState.OrderDetailsPagerScreenModel
) : Runnable {

    override fun run() {
        binding.vpOrderDetailsPager.setCurrentItem(
            /* item = */ state.indexToSelect,
            /* smoothScroll = */ false
        )
    }
}
