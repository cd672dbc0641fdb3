/*
 * Renders each pager screen state. It sets the toolbar title, refills or creates the pager
 * adapter, and pads the tabs after layout. It then posts the initial page selection, re-attaches
 * the tab mediator with this state's titles, and passes the order progresses on to the progress
 * view model.
 */
package app.courier.ui.detail.pager.progress

import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.collect
import ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerFragment

internal suspend fun OrderDetailsPagerFragment.observeScreenStateCoroutine() {
    viewModel.uiState.collect { state ->
        when (state) {
            is OrderDetailsPagerState.Initial -> {
                // Do nothing
            }
            is OrderDetailsPagerState.OrderDetailsPagerScreenModel -> {
                // Update toolbar title
                setToolbarTitle(state.title)

                // Configure pager and tabs
                val binding = requireBinding
                val pager = binding.vpOrderDetailsPager
                val adapter = pager.adapter
                // Reusing the existing adapter replaces its page list in place, so
                // FragmentStateAdapter can use the order-id item ids to keep fragments for pages
                // that remain.
                if (adapter is OrderPagerAdapter) {
                    adapter.pages.clear()
                    adapter.pages.addAll(state.pages)
                    adapter.notifyDataSetChanged()
                } else {
                    pager.adapter = OrderPagerAdapter(this, state.pages)
                }
                // A new listener is added on every emission; each one removes itself after its
                // first layout pass.
                pager.addOnLayoutChangeListener(TabPaddingListener(this, binding))

                // Select initial page; -1 means no page to select
                if (state.indexToSelect != -1) {
                    // Posting defers the jump to a later pass of the view's message queue, after
                    // the adapter change above has been applied.
                    pager.post(SelectPageRunnable(binding, state))
                }

                // Setup tabs
                val tabs = binding.tlOrderDetailsTabs
                (tabs.tag as? TabLayoutMediator)?.detach()
                // The mediator is kept in the tabs' tag so the next emission can detach it before
                // attaching one built from the new state.
                tabs.tag = TabLayoutMediator(tabs, pager, TabTitleConfigurator(this, state)).also { it.attach() }

                // Update progress state
                UpdateProgressStateCoroutine(progressViewModel, state.orderProgresses).invoke()
            }
        }
    }
}
