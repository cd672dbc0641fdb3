/*
 * Runs the balance history screens against a local CourierServer. setUp registers and logs in a
 * courier, then builds the balance repository and the week view model on the same API client.
 * deliver takes an order through the server from offer to delivery, so each call adds one
 * delivered order for today. thisWeek feeds the week view model's paging data into the real pager
 * adapter and polls the main looper until an item can be read. diagramHolder binds that week's
 * items to the diagram view, and the tests then check the totals and chart entries against the
 * amounts delivered.
 */
package ua.obdavo.app.courier.ui.menu.history

import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import app.balance.week.BalanceHistoryAdapter
import app.balance.week.WeekBalanceAdapter
import app.balance.week.WeekDiagramHolder
import app.cable.client.channel.ChannelIdentifier
import app.cache.BalanceCacheImpl
import app.cache.SessionCacheImp
import app.courier.balance.WeekBalanceDataSource
import app.courier.core.data.repository.state.ActiveShiftHolderImpl
import app.courier.core.di.modules.EsputnikModule
import app.courier.data.repos.BalanceRepositoryImpl
import app.courier.data.repos.CourierRepositoryImp
import app.courier.di.dayHistory.WeekBalanceItem
import app.courier.di.dayHistory.WeekTotal
import app.courier.menu.history.usecase.GetDayBalanceForDateUseCase
import app.data.api.CourierApi
import app.data.api.ServerUrls
import app.location.LocationProvider
import app.location.gps.GpsWatcher
import app.model.BalanceValue
import app.model.CurrencyUnit
import app.network.headers.CommonHttpHeadersProvider
import app.network.headers.DefaultHeadersInterceptor
import backend.CourierServer
import com.github.mikephil.charting.data.BarData
import k.a.a.a.a.c.d.balance.adapter.OrderBalanceAdapter
import k.a.a.a.a.c.d.balance.adapter.OrderBalanceViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.obdavo.app.courier.data.models.NetworkCourier
import ua.obdavo.app.courier.data.repos.LoginRepositoryImp
import ua.obdavo.app.courier.ui.menu.history.day.DayBalanceViewModel
import ua.obdavo.app.courier.ui.menu.history.week.WeekBalanceViewModel
import ua.obdavo.courier_app.R
import java.math.BigDecimal
import java.time.LocalDate
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class BalanceHistoryTest {
    private val server = CourierServer()
    private val phone = "+380501110010"
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Gives the adapters a parent to inflate their view holders into.
     */
    private val parent = FrameLayout(context)
    private lateinit var api: CourierApi
    private lateinit var balances: BalanceRepositoryImpl
    private lateinit var weekViewModel: WeekBalanceViewModel

    @Before
    fun setUp() = runBlocking {
        System.setProperty("courier.server", server.start())
        val module = EsputnikModule()
        val moshi = module.provideMoshi()
        val balanceCache = BalanceCacheImpl(context)
        val session = SessionCacheImp(context, balanceCache, moshi, Dispatchers.IO)
        val client = module.provideOkHttpClient(
            DefaultHeadersInterceptor(session, CommonHttpHeadersProvider("test", "android-id")), HttpLoggingInterceptor()
        )
        api = module.provideRetrofitBuilder(moshi).baseUrl(ServerUrls.api).client(client).build().create(CourierApi::class.java)
        val login = LoginRepositoryImp(api, session)
        // Registering sends a verification code, and the code the server recorded for the phone is
        // then used to log in.
        login.register(phone, "sms")
        login.login(phone, server.lastCodeFor(phone)!!)
        balances = BalanceRepositoryImpl(api)
        val courierSocket = module.provideCable(client, moshi)
            .subscribe<NetworkCourier>(ChannelIdentifier("V1::Courier::ProfileChannel"), NetworkCourier::class.java)
        val shifts = CourierRepositoryImp(LocationProvider(context), GpsWatcher(context), api, courierSocket, session, ActiveShiftHolderImpl())
        weekViewModel = WeekBalanceViewModel(
            Provider { WeekBalanceDataSource(balances, shifts, balanceCache) }, GetDayBalanceForDateUseCase(balances)
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("courier.server")
        server.shutdown()
    }

    /**
     * Goes through each step of the order in turn: accept, arrive at the supplier, pick up, arrive
     * at the customer and confirm delivery.
     */
    private fun deliver(payment: String, reward: Double) = runBlocking {
        val id = server.offerOrder(phone, paymentType = payment, courierReward = reward)
        api.acceptOrder(id)
        api.markArrivedToSupplier(id, null, null)
        api.pickUpOrder(id)
        api.markArrivedToCustomer(id, null, null)
        api.confirmDelivery(id)
    }

    /**
     * Polls up to 500 times, about 10 ms apart, idling the main looper each time, and returns the
     * first non-null value.
     */
    private fun <T : Any> awaitMain(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("nothing came")
        // fail has Java's void type, so this throw is what lets the function end with type T.
        throw AssertionError()
    }

    /** This week's totals as the history tab's pager shows them: its summary bound, the weeks before loaded. */
    private fun thisWeek(): WeekTotal {
        val adapter = BalanceHistoryAdapter()
        // collectLatest hands each new page snapshot to the adapter and drops work on an older
        // one.
        weekViewModel.viewModelScope.launch { weekViewModel.weekPagingData.collectLatest { adapter.submitData(it) } }
        val holder = adapter.onCreateViewHolder(parent, 0)
        return awaitMain {
            // Binds position 0 on every pass, then reads the adapter's last item without
            // triggering a load. The value comes back once that last item is present.
            adapter.onBindViewHolder(holder, 0)
            adapter.peek(adapter.itemCount - 1)
        }
    }

    private fun money(value: String) = BalanceValue.of(BigDecimal(value), CurrencyUnit.UAH)

    private fun diagramHolder(week: WeekTotal): WeekDiagramHolder {
        // The numbers are the diagram's style settings, which these tests don't check.
        val style = WeekDiagramHolder.DiagramStyle(1, 2, 3, 12f, 4, 10f, 5)
        val adapter = WeekBalanceAdapter(null, style)
        adapter.submitList(week.additionalItems)
        // The holder is created with the item_week_diagram layout as its view type, and position 0
        // is then bound to it.
        val holder = adapter.onCreateViewHolder(parent, R.layout.item_week_diagram) as WeekDiagramHolder
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    @Test
    fun weekSumsDeliveredOrdersPerDayAndWeek() {
        // Reads the balance before delivering, so only the change caused by this test's orders is
        // compared.
        val before = BigDecimal(server.balance(phone))
        deliver("card", 50.0)
        deliver("card", 70.0)
        deliver("cash", 50.0)
        // moved is the balance after the three deliveries minus the balance before them.
        val moved = money(server.balance(phone)!!).minus(BalanceValue.of(before, CurrencyUnit.UAH))

        val week = thisWeek()
        // All three orders were delivered today, so exactly one day item must be present.
        val day = week.additionalItems.filterIsInstance<WeekBalanceItem.DayItem>().single()
        assertEquals(LocalDate.now(), day.date)
        assertEquals(3, day.orderCount)
        // Only the two card orders count toward the card total: 50 + 70 = 120.
        assertEquals(money("120"), day.totalCard)
        assertEquals(moved, day.total)
        // The day total must equal card plus cash and match the server's balance change, whatever
        // the server credits for the cash order.
        assertEquals(day.totalCard + day.totalCash, day.total)
        assertEquals(moved, week.total)
        assertEquals(3, week.orderCount)
        val additional = week.additionalItems.filterIsInstance<WeekBalanceItem.Additional>().single()
        // The Additional item carries the same cash amount as the single day.
        assertEquals(day.totalCash, additional.cash)
    }

    @Test
    fun diagramLabelsBarsWithMoneyAndCurrency() {
        deliver("card", 120.0)
        val holder = diagramHolder(thisWeek())

        val bars = (holder.binding.chart.data as BarData).barDataSets.first()
        assertEquals(120f, bars.entries.single().y)
        // The bar's formatter prints the value with one decimal place and the hryvnia sign, so 120
        // becomes "120.0 ₴".
        assertEquals("120.0 ₴", bars.valueFormatter!!.getFormattedValue(120f))
    }

    @Test
    fun emptyWeekShowsPlaceholderBars() {
        val week = thisWeek()
        assertEquals(BalanceValue.zero(CurrencyUnit.UAH), week.total)
        assertEquals(0, week.orderCount)
        assertTrue(week.additionalItems.none { it is WeekBalanceItem.DayItem })

        val data = diagramHolder(week).binding.chart.data as BarData
        // A week with no deliveries still draws seven bars, all at the same placeholder height of
        // 100.
        assertEquals(7, data.barDataSets[0].entryCount)
        assertEquals(listOf(100f), data.barDataSets[0].entries.map { it.y }.distinct())
    }

    @Test
    fun dayListsItsOrdersSummingToTheDayTotal() {
        deliver("card", 50.0)
        deliver("cash", 50.0)
        // Today's balance from the server; the `!!` fails the test if there is none.
        val day = runBlocking { GetDayBalanceForDateUseCase(balances).execute(LocalDate.now())!! }
        val viewModel = DayBalanceViewModel(balances)
        val adapter = OrderBalanceAdapter()
        viewModel.viewModelScope.launch { viewModel.ordersPagingData.collectLatest { adapter.submitData(it) } }
        // Setting balanceState to the day is what gives ordersPagingData the orders of that day to
        // page.
        viewModel.balanceState.value = day

        val holder = adapter.onCreateViewHolder(parent, 0) as OrderBalanceViewHolder
        // Waits until both delivered orders have been paged into the adapter.
        awaitMain { adapter.itemCount.takeIf { it == 2 } }
        val orders = (0 until 2).map { adapter.peek(it)!! }
        // The bonuses of the listed orders must add up to the day total.
        assertEquals(day.total, orders.map { it.bonus }.reduce(BalanceValue::plus))
        adapter.onBindViewHolder(holder, 0)
        // The first row's description must end with the order template filled in with that order's
        // id.
        assertTrue(holder.binding.descTv.text.endsWith(context.getString(R.string.balance_history_order_template, orders[0].orderId)))
    }
}
