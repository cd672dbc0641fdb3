package app.courier.ui.detail.pager.progress

import app.ui.binding.FragmentOrderDetailsPagerBinding as TabPagerBinding

internal class SelectPageRunnable(
    private val binding: TabPagerBinding,
    private val state: OrderDetailsPagerState.OrderDetailsPagerScreenModel
) : Runnable {

    override fun run() {
        binding.vpOrderDetailsPager.setCurrentItem(
            /* item = */ state.indexToSelect,
            /* smoothScroll = */ false
        )
    }
}
