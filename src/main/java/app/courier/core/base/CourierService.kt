package app.courier.core.base

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.addRepeatingJob
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.screen.decor.SystemBarColors
import app.courier.state.CourierState
import app.notifications.viewLifecycle
import app.notifications.viewLifecycleScope
import app.ui.binding.FragmentHomeBinding
import app.ui.decoration.SpacingDecoration
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ua.obdavo.app.courier.ui.home.HomeFragmentSetupRecyclerViewClosure
import ua.obdavo.app.courier.ui.home.HomeFragmentViewModel
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.courier_app.R

class CourierService : BaseFragment<FragmentHomeBinding>(R.layout.fragment_home) {
    // Shared with the other screens of the nav_main graph
    private val viewModel: HomeViewModel by hiltNavGraphViewModels(R.id.nav_main)
    private val homeFragmentViewModel: HomeFragmentViewModel by viewModels()

    private lateinit var orderAdapter: HomeOrdersAdapter

    override fun applyInsetStyles() {
        requireBinding.llScrollableContent.applyInsetter {
            type(statusBars = true, displayCutout = true) {
                padding(top = true)
            }
        }
        requireBinding.errorBanner.root.applyInsetter {
            type(statusBars = true, displayCutout = true) {
                margin(top = true)
            }
        }
    }

    override val statusBarInsets: SystemBarColors
        get() = loaderConfig

    private val loaderConfig = SystemBarColors(backgroundResId = android.R.color.transparent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(homeFragmentViewModel)
        orderAdapter = HomeOrdersAdapter(viewModel::onOrderClick)
        orderAdapter.setHasStableIds(true)
    }

    override fun createBinding(view: View): FragmentHomeBinding = FragmentHomeBinding.bind(view)

    override fun setupObservers(binding: FragmentHomeBinding, view: View, savedInstanceState: Bundle?) {
        super.setupObservers(binding, view, savedInstanceState)
        with(binding) {
            btnCourierState.setOnClickListener { viewModel.onCourierStateClick() }
            val ordersList = rvOrders

            val ordersLayoutManager = HomeFragmentSetupRecyclerViewClosure(this@CourierService, requireContext())

            ordersList.layoutManager = ordersLayoutManager
            val spacing = SpacingDecoration(dpToPx(4))
            ordersList.addItemDecoration(spacing)
            ordersList.setHasFixedSize(true)
            ordersList.setItemViewCacheSize(0)
            ordersList.recycledViewPool.setMaxRecycledViews(0, 0)
            ordersList.adapter = orderAdapter

            homeFragmentViewModel.orderItems
                .onEach { orders -> orderAdapter.submitList(orders) }
                .launchIn(viewLifecycleScope(this@CourierService))

            homeFragmentViewModel.balanceUpdates
                .onEach { balance -> requireBinding.tvBalance.text = balance.toString() }
                .launchIn(viewLifecycleScope(this@CourierService))

            homeFragmentViewModel.bonuses
                .onEach { bonuses -> requireBinding.tvBonusInfo.text = bonuses.toString() }
                .launchIn(viewLifecycleScope(this@CourierService))

            // The orders list replaces the courier state block only while both conditions hold
            viewLifecycleScope(this@CourierService).launch {
                combine(viewModel.isLoading, viewModel.state) { loading, courierState ->
                    loading && courierState == CourierState.OutcomeRecord
                }.collect { showOrders ->
                    rvOrders.isVisible = showOrders
                    flCourierState.isVisible = !showOrders
                }
            }

            viewModel.isLoading
                .onEach { visible -> clHomeBonusesContainer.isVisible = visible }
                .launchIn(viewLifecycleScope(this@CourierService))

            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
                homeFragmentViewModel.orderCount.collect { count -> tvOrderCount.text = count.toString() }
            }

            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
                viewModel.isSearching.collect { searching -> cpiSearchingProgress.isVisible = searching }
            }

            viewModel.bottomBarState
                .flowWithLifecycle(viewLifecycle(this@CourierService), Lifecycle.State.STARTED)
                .onEach { barState -> flSearchingStatusContainer.isVisible = barState.isSearching }
                .launchIn(viewLifecycleScope(this@CourierService))

            homeFragmentViewModel.uiEvents
                .onEach { event -> findNavController().navigate(event.directions) }
                .launchIn(lifecycleScope)

            clHomeBonusesContainer.setOnClickListener { homeFragmentViewModel.onBonusesClick() }

            flSearchingStatusContainer.setOnClickListener { viewModel.onStopSearchingClick() }

            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
                viewModel.temporaryBanCountdown.collect { countdown ->
                    requireBinding.tvTemporaryBanCountdown.text = countdown
                }
            }
        }
    }

    override fun onDestroyView() {
        val currentBinding = binding
        if (currentBinding != null) {
            val ordersList = currentBinding.rvOrders
            ordersList?.adapter = null
        }
        super.onDestroyView()
    }
}
