/*
 * Builds the home screen of a courier app: it wires the orders list, the start/stop button and the
 * bonus containers, then subscribes to flows from two view models and hands each value to a helper
 * collector or observer that updates the binding. HomeViewModel is shared through the nav_main
 * graph and supplies order and online state, while HomeFragmentViewModel belongs to this fragment
 * and supplies orders, balance, bonuses and events. The adapter is created in onCreate and
 * detached in onDestroyView. The extensions at the end let those helpers reach order clicks, a
 * started-lifecycle wait and the binding.
 */
package app.courier.core.base

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.addRepeatingJob
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import app.base.screen.decor.SystemBarColors
import app.courier.order.Outcome as CourierState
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
import ua.obdavo.app.courier.utils.dpToPx
import unnamed.WeeklyBonusClickListener
import ua.obdavo.courier_app.R

class CourierService : BaseFragment<FragmentHomeBinding>(R.layout.fragment_home) {
    // Shared with the other screens of the nav_main graph
    val homeViewModel: HomeViewModel by hiltNavGraphViewModels(R.id.nav_main)
    /**
     * Scoped to this fragment, unlike homeViewModel; onCreate registers it as a lifecycle observer
     * so it receives this fragment's lifecycle callbacks.
     */
    val homeFragmentViewModel: HomeFragmentViewModel by viewModels()

    /**
     * Created in onCreate, not with the view, so one adapter instance is reused each time the view
     * is recreated.
     */
    lateinit var orderAdapter: HomeOrdersAdapter

    /**
     * The scrollable content gets top padding for the status bar and cutout, while the error
     * banner gets a top margin instead.
     */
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

    /**
     * The getter reads loaderConfig only when called, after construction, so declaring that field
     * below is fine.
     */
    override val statusBarInsets: SystemBarColors
        get() = loaderConfig

    private val loaderConfig = SystemBarColors(barColorRes = android.R.color.transparent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(homeFragmentViewModel)
        orderAdapter = HomeOrdersAdapter(homeViewModel::onOrderClick)
        // RecyclerView rejects this call once the adapter has observers, so it must run before the
        // adapter is attached in onBindingCreated.
        orderAdapter.setHasStableIds(true)
    }

    override fun createBinding(view: View): FragmentHomeBinding = FragmentHomeBinding.bind(view)

    override fun onBindingCreated(binding: FragmentHomeBinding, view: View, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, view, savedInstanceState)
        with(binding) {
            btnCourierState.setOnClickListener(StartStopClickListener(this@CourierService))
            val ordersList = rvOrders

            val ordersLayoutManager = HomeFragmentSetupRecyclerViewClosure(this@CourierService, requireContext())

            ordersList.layoutManager = ordersLayoutManager
            val spacing = SpacingDecoration(4f.dpToPx().toInt())
            ordersList.addItemDecoration(spacing)
            ordersList.setHasFixedSize(true)
            // With no view cache and a pool size of 0 for view type 0, rows that scroll away are
            // dropped and new row views are created instead of reused.
            ordersList.setItemViewCacheSize(0)
            ordersList.recycledViewPool.setMaxRecycledViews(0, 0)
            ordersList.adapter = orderAdapter

            // A new OrdersListUpdater is built for each emission; this collection runs for as long
            // as viewLifecycleScope does and does not pause on stop.
            homeFragmentViewModel.orderItems
                .onEach { orders -> OrdersListUpdater(this@CourierService).emit(orders) }
                .launchIn(viewLifecycleScope)

            homeFragmentViewModel.balance
                .onEach { balance -> HomeBalanceCollector(this@CourierService).emit(balance) }
                .launchIn(viewLifecycleScope)

            homeFragmentViewModel.state
                .onEach { bonuses -> HomeBonusesCollector(this@CourierService).emit(bonuses) }
                .launchIn(viewLifecycleScope)

            // The orders list replaces the courier state block only while both conditions hold
            viewLifecycleScope.launch {
                // Example: active orders with state PendingOutcome show rvOrders and hide
                // flCourierState; no orders, or any other state, shows the state block instead.
                combine(homeViewModel.hasActiveOrders, homeViewModel.onlineStatus) { hasOrders, courierState ->
                    hasOrders && courierState == CourierState.PendingOutcome
                }.collect { showOrders ->
                    rvOrders.isVisible = showOrders
                    flCourierState.isVisible = !showOrders
                }
            }

            // Only a true value acts; false leaves the bonuses hidden until some other code shows
            // them again.
            homeViewModel.hasActiveOrders
                .onEach { hasOrders -> if (hasOrders) setBonusesVisibility(shouldHide = true) }
                .launchIn(viewLifecycleScope)

            // addRepeatingJob starts this collection each time the view reaches STARTED and
            // cancels it on stop; a null week shows "0".
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
                homeFragmentViewModel.bonusesState.collect { week -> tvOrderCount.text = (week?.ordersCount ?: 0).toString() }
            }

            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
                homeViewModel.onlineButtonEnabled.collect { searching -> cpiSearchingProgress.isVisible = searching }
            }

            // The two onEach steps run in order for each value: the state observer updates the
            // binding first, then the searching container is shown only when the pair's first
            // element is PendingOutcome.
            homeViewModel.bottomBarState
                .flowWithLifecycle(viewLifecycle, Lifecycle.State.STARTED)
                .onEach { barState -> HomeFragmentStateObserver(this@CourierService, binding).update(barState) }
                .onEach { barState -> flSearchingStatusContainer.isVisible = barState.first == CourierState.PendingOutcome }
                .launchIn(viewLifecycleScope)

            homeFragmentViewModel.events
                .onEach { event -> EventsObserver(this@CourierService).emit(event) }
                .launchIn(viewLifecycleScope)

            // launchWhenStarted suspends the banner observer whenever the view drops below
            // STARTED.
            viewLifecycleScope.launchWhenStarted { observeErrorBanner(binding) }

            clHomeBonusesContainer.setOnClickListener(WeeklyBonusClickListener(0, this@CourierService))

            // Same listener type as the bonuses container, told apart by its first argument.
            flSearchingStatusContainer.setOnClickListener(WeeklyBonusClickListener(1, this@CourierService))

            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
                TemporaryBanStateObserver(this@CourierService).emit(Unit)
            }
        }
    }

    override fun onDestroyView() {
        // The binding may already be null here, so it is checked before the adapter is detached.
        val currentBinding = binding
        if (currentBinding != null) {
            val ordersList = currentBinding.rvOrders
            // Done before super, so the adapter that the fragment keeps no longer references this
            // view's RecyclerView.
            ordersList?.adapter = null
        }
        super.onDestroyView()
    }
}

// what the Home screen's helpers call on it and on its view model
/** An order row's tap: the nav host (InitObserversCollector) opens the order's details. */
internal fun HomeViewModel.onOrderClick(order: HomeOrderUI) = sendEvent(HomeViewModel.HomeEvent.ShowOrderDetails(order.id))

/** Runs [block] once the Home screen's view is at least started (the collectors update the binding). */
internal suspend fun CourierService.launchWithLifecycle(block: () -> Unit) = viewLifecycleOwner.withStarted(block)

/** The Home screen's binding while its view exists. */
internal fun CourierService.bindingOf(): FragmentHomeBinding = requireBinding
