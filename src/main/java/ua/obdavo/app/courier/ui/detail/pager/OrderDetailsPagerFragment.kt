/*
 * Hosts the pager of order details. When the binding is created, it resets the pager view model
 * and restarts an active-orders load that selects the requested order. It then hooks page-change
 * tracking and starts two collectors tied to the view lifecycle. The pager view model is scoped to
 * this fragment, while the pause-progress view model is shared across the activity. Insets are
 * applied to the toolbar and to the pager through two fixed configurators.
 */
package ua.obdavo.app.courier.ui.detail.pager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.ui.binding.FragmentOrderDetailsPagerBinding
import app.notifications.viewLifecycleScope
import app.order.details.mapper.OrderMapperPlaceholder
import app.courier.ui.detail.pager.progress.HiltOrderDetailsPagerFragmentBase
import app.courier.ui.detail.pager.progress.observeEventsCoroutine
import app.courier.ui.detail.pager.progress.observeScreenStateCoroutine
import app.courier.ui.detail.pager.progress.OrderDetailsPagerArgs
import app.courier.ui.detail.pager.progress.OrderDetailsPagerState
import app.courier.ui.detail.pager.progress.PageChangeCallback
import app.courier.ui.detail.pager.progress.SelectOrderCoroutine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.obdavo.courier_app.R
import w.g.c.w.l.h

class OrderDetailsPagerFragment :
    HiltOrderDetailsPagerFragmentBase<FragmentOrderDetailsPagerBinding>(R.layout.fragment_order_details_pager) {

    internal val viewModel by viewModels<OrderDetailsPagerViewModel>()

    internal val progressViewModel by activityViewModels<PauseOrderProgressViewModel>()

    private val args: OrderDetailsPagerArgs by navArgs()

    lateinit var orderTabTitleMapper: OrderMapperPlaceholder

    companion object {
        const val defaultPosition = 0
    }

    override fun createBinding(view: View): FragmentOrderDetailsPagerBinding =
        FragmentOrderDetailsPagerBinding.bind(view)

    override fun onBindingCreated(binding: FragmentOrderDetailsPagerBinding, view: View, bundle: Bundle?) {
        super.onBindingCreated(binding, view, bundle)

        val model = viewModel
        val selectedOrderId = args.selectedOrderId
        // The view model outlives the view, so each rebuild of the view puts the state back to
        // Initial before new orders arrive.
        model.uiState.value = OrderDetailsPagerState.Initial
        // Cancelling the previous job first keeps only one active-orders collection alive. Without
        // it, every view rebuild would add another collector.
        model.loadJob?.cancel()
        // This collection runs in viewModelScope, not the view scope. It keeps running while the
        // view is gone, until the next rebuild cancels it or the view model is cleared.
        model.loadJob = model.getActiveOrdersFlowUseCase()
            .onEach(SelectOrderCoroutine(model, selectedOrderId)::invoke)
            .launchIn(model.viewModelScope)
        binding.vpOrderDetailsPager.registerOnPageChangeCallback(PageChangeCallback(this))
        // launchWhenStarted suspends both collectors whenever the view lifecycle drops below
        // STARTED.
        viewLifecycleScope.launchWhenStarted { observeScreenStateCoroutine() }
        viewLifecycleScope.launchWhenStarted { observeEventsCoroutine() }
    }

    override fun applyInsetStyles() {
        val binding = requireBinding
        val toolbar = binding.toolbarLayout.root
        // The toolbar gets variant 0 and the pager gets variant 1.
        val toolbarAction = PagerConfigurator.toolbarAction
        h.o(toolbar, toolbarAction)
        val viewPager = binding.vpOrderDetailsPager
        val pagerAction = PagerConfigurator.pagerAction
        h.o(viewPager, pagerAction)
    }
}
