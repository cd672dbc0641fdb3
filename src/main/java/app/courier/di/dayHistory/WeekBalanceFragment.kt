package app.courier.di.dayHistory

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.balance.week.BalanceHistoryAdapter
import app.balance.week.WeekBalanceAdapter
import app.balance.week.WeekDiagramHolder
import app.courier.home.menu.navigation.HomeMenuToDayBalanceArgs
import app.notifications.navigateSafely
import app.notifications.viewLifecycleScope
import app.ui.binding.RefreshPagerBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ua.obdavo.app.courier.domain.models.DayBalance
import ua.obdavo.app.courier.ui.menu.history.week.WeekBalanceViewModel
import ua.obdavo.courier_app.R

/**
 * The history tab (the first commit holds it in no file; DayHistoryHiltBaseFragment and CourierSessionFactory name it
 * CourierSession), written from what its collectors and listeners call: a pager of week summaries (paged, newest
 * last) over the shown week's lines (diagram, cash and card, days); swipe to reload; a day opens its balance.
 */
class WeekBalanceFragment : DayHistoryHiltBaseFragment<RefreshPagerBinding>(R.layout.refresh_pager) {

    private val model: WeekBalanceViewModel by viewModels()

    /**
     * Nullable so onDestroyView can drop it; updateNavigation returns early while it is null.
     */
    internal var historyAdapter: BalanceHistoryAdapter? = null
    internal lateinit var balanceAdapter: WeekBalanceAdapter
    var errorSnackbar: Snackbar? = null

    /** Set while the first load runs: when it ends the pager goes to the newest week. */
    var pendingRefresh = false

    /** The page the pager shows. */
    val pageIndex = MutableStateFlow(0)

    fun viewModel(): WeekBalanceViewModel = model

    override fun createBinding(view: View): RefreshPagerBinding = RefreshPagerBinding.bind(view)

    override fun onBindingCreated(binding: RefreshPagerBinding, view: View, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, view, savedInstanceState)
        val context = requireContext()
        historyAdapter = BalanceHistoryAdapter()
        balanceAdapter = WeekBalanceAdapter(
            { day -> openDayBalance(day.toDayBalance(), false) },
            WeekDiagramHolder.DiagramStyle(
                barColor = ContextCompat.getColor(context, R.color.color_primary),
                barPlaceholderColor = ContextCompat.getColor(context, R.color.color_divider_grey_bg),
                barShadowDataSetColor = ContextCompat.getColor(context, R.color.transparent),
                barLabelTextSizeDp = 10f,
                barLabelTextColor = ContextCompat.getColor(context, R.color.gray_700),
                axisTextSizeDp = 12f,
                axisTextColor = ContextCompat.getColor(context, R.color.gray),
            )
        )
        binding.viewPager.adapter = historyAdapter
        binding.listView.adapter = balanceAdapter
        binding.viewPager.registerOnPageChangeCallback(WeekPageChangeCallback(binding, this, binding))
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this, binding))
        // The arrows step one page either way; updateNavigation hides the back arrow on page 0.
        binding.firstImage.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
        binding.secondImage.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem + 1 }
        // Set before the collectors are launched, so it is already true when the first load state
        // reaches them.
        pendingRefresh = true

        // Every collector runs in the view's lifecycle scope, so all five stop when the view is
        // destroyed and start again with a new view.
        viewLifecycleScope.launch { PagingDataCollector(this@WeekBalanceFragment).collect() }
        viewLifecycleScope.launch { LoadStateCollector(this@WeekBalanceFragment, binding).collect() }
        viewLifecycleScope.launch { LoadErrorSnackbarCollector(this@WeekBalanceFragment, binding).collect() }
        viewLifecycleScope.launch { BalanceListCollector(this@WeekBalanceFragment).collect() }
        viewLifecycleScope.launch { DayBalanceCollector(this@WeekBalanceFragment).collect() }
    }

    /** The shown page: its index, its week's lines, and the back arrow (none on the oldest week). */
    fun updateNavigation(binding: RefreshPagerBinding) {
        val position = binding.viewPager.currentItem
        // Before the adapter exists, or after onDestroyView cleared it, neither the page index nor
        // the week changes.
        val adapter = historyAdapter ?: return
        pageIndex.value = position
        // A position outside the loaded items, such as 0 on an empty pager, selects no week
        // instead of peeking out of range.
        model._selectedWeek.value = if (position in 0 until adapter.itemCount) adapter.peek(position) else null
        binding.firstImage.visibility = if (position <= 0) View.GONE else View.VISIBLE
    }

    /** Opens a day's balance; from a tips push ([singleTop]) over the one already open, if any. */
    fun openDayBalance(dayBalance: DayBalance, singleTop: Boolean) {
        val directions: NavDirections = HomeMenuToDayBalanceArgs(dayBalance, null)
        navController.navigateSafely(
            directions.actionId,
            directions.arguments,
            NavOptions.Builder().setLaunchSingleTop(singleTop).build()
        )
    }

    override fun onDestroyView() {
        // A snackbar still on screen would outlive the view it was shown on, so it is dismissed
        // and the reference dropped.
        errorSnackbar?.dismiss()
        errorSnackbar = null
        // Adapters are detached so the old views do not hold them; balanceAdapter is built again
        // on the next onBindingCreated.
        binding?.viewPager?.adapter = null
        binding?.listView?.adapter = null
        // Cleared so updateNavigation stops at its null check if a page callback runs after the
        // view is gone.
        historyAdapter = null
        super.onDestroyView()
    }

    /**
     * Maps a day row to what the day balance screen takes; the currency comes from the day's
     * total.
     */
    private fun WeekBalanceItem.DayItem.toDayBalance() =
        DayBalance(id, total.currency, totalCard, totalCash, total, date, orderCount)
}
