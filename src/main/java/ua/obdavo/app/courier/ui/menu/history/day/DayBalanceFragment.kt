/*
 * Shows one day's balance: a header section, then a paged list of orders with a load-state footer.
 * The day's balance comes in as a navigation argument and is placed into the view model's
 * balanceState in onCreate, before any view exists. When the binding is ready, three coroutines in
 * the view lifecycle scope do separate jobs. One feeds paged orders into the orders adapter, one
 * runs the totals collector, and one shows or dismisses a snackbar on refresh errors. Adapters are
 * rebuilt with each view and detached in onDestroyView.
 */
package ua.obdavo.app.courier.ui.menu.history.day

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.binding.FragmentDayHistoryBinding
import app.courier.di.dayBalance.DayBalanceFragmentArgs
import app.courier.di.dayBalance.DayBalanceHiltBaseFragment
import app.courier.di.dayBalance.DayBalanceTotalsCollector
import app.courier.di.dayBalance.LoadStateAdapterUpdater
import app.base.screen.decor.SystemBarColors
import k.a.a.a.a.c.d.balance.adapter.BalanceHistoryAdapter
import k.a.a.a.a.c.d.balance.adapter.LoadStateAdapter
import k.a.a.a.a.c.d.balance.adapter.OrderBalanceAdapter
import app.notifications.viewLifecycleScope
import ua.obdavo.courier_app.R

@AndroidEntryPoint
class DayBalanceFragment: DayBalanceHiltBaseFragment<FragmentDayHistoryBinding>(R.layout.fragment_day_history) {

    companion object {
        /**
         * Day and month are zero-padded to two digits and the year has four digits, all separated
         * by dots.
         */
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }

    /**
     * The toolbar is padded for the status bar and cutout. The list is padded for navigation bars
     * and gesture areas, so its last rows stay reachable.
     */
    override fun applyInsetStyles() {
        with(requireBinding){
            toolbarLayout.root.applyInsetter {
                type(statusBars = true, displayCutout = true) { padding() }
            }
            recyclerView.applyInsetter {
                type(navigationBars = true, mandatorySystemGestures = true) { padding() }
            }
        }
    }

    lateinit var headerAdapter: BalanceHistoryAdapter
    lateinit var ordersAdapter: OrderBalanceAdapter
    internal var snackbar: Snackbar? = null

    val viewModel: DayBalanceViewModel by viewModels()
    private val args: DayBalanceFragmentArgs by navArgs()
    override val navBarInsets: SystemBarColors = SystemBarColors(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, so the view model state always starts from
        // the navigation argument.
        viewModel.balanceState.value = args.dayBalance
    }

    override fun createBinding(view: View): FragmentDayHistoryBinding =
        FragmentDayHistoryBinding.bind(view)

    override fun onBindingCreated(binding: FragmentDayHistoryBinding, view: View, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, view, savedInstanceState)
        headerAdapter = BalanceHistoryAdapter()
        ordersAdapter = OrderBalanceAdapter()
        // The outer adapter puts the header first. The inner one keeps the load-state footer
        // directly after the paged orders.
        binding.recyclerView.adapter = ConcatAdapter(
            headerAdapter,
            run {
                val orderAdapter = ordersAdapter
                val loadStateAdapter = LoadStateAdapter()
                // the footer follows the append state of the paged orders
                orderAdapter.addLoadStateListener(LoadStateAdapterUpdater(loadStateAdapter))
                ConcatAdapter(orderAdapter, loadStateAdapter)
            }
        )
        viewLifecycleScope.launch {
            // collectLatest cancels a pending submission when newer paging data arrives.
            viewModel.ordersPagingData.collectLatest { ordersAdapter.submitData(it) }
        }
        viewLifecycleScope.launch {
            DayBalanceTotalsCollector(this@DayBalanceFragment).collect()
        }
        viewLifecycleScope.launch {
            ordersAdapter.loadStateFlow.collectLatest { loadStates ->
                val refresh = loadStates.refresh
                // Only refresh failures raise a snackbar; a null message gives empty text. The
                // snackbar is kept in a field so the next non-error state can dismiss it.
                if (refresh is LoadState.Error) {
                    snackbar = Snackbar.make(view, refresh.error.message.orEmpty(), Snackbar.LENGTH_LONG)
                        .apply { show() }
                } else {
                    snackbar?.dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapters are cleared before super so the recycler view drops them; new ones are
        // built on the next binding.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }
}
