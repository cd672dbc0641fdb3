/*
 * Runs the app from its start and checks the history and balance screens against orders delivered
 * before login. deliverTwoOrders drives the backend directly over HTTP, using its own OkHttp
 * client and a token from the OTP flow. The courier then logs in through the UI. The test taps
 * through the history tab's week pager and day list, then opens the balance from the profile.
 */
package start

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BalanceAndHistoryFromStartTest {
    private val app = StartedApp()
    private val phone = "+380501112233"

    @After
    fun tearDown() = app.stop()

    /** The courier's session on another device delivered a cash and a card order today (reward 60 each, 369 cash taken: the items 309 and the delivery 60). */
    private fun deliverTwoOrders() {
        // Posts a form to the REST base URL, adds the courier token when one is given and returns
        // the response body. A response without a body fails the test.
        fun post(path: String, token: String?, vararg form: Pair<String, String>): String {
            val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
            val request = Request.Builder().url(app.server.restBaseUrl + path).post(body)
                .apply { token?.let { header("X-Courier-Token", it) } }.build()
            return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        }
        post("couriers/otps", null, "phone" to phone)
        val answer = post("couriers/otp_verify", null, "phone" to phone, "code" to app.server.lastCodeFor(phone)!!)
        // Takes the token from the raw JSON. The pattern matches word characters only, and no
        // match fails with a null pointer.
        val token = Regex("\"token\":\"(\\w+)\"").find(answer)!!.groupValues[1]
        listOf("cash", "card").forEach { payment ->
            val id = app.server.offerOrder(phone, paymentType = payment, deliveryPrice = 60.0)
            // Each order moves through these five steps in this order, from acceptance to a
            // confirmed delivery.
            listOf("accept", "arrived_to_supplier", "pick_up_order", "arrived_to_user", "confirm_delivery")
                .forEach { post("couriers/orders/$it", token, "order_id" to "$id") }
        }
    }

    @Test
    fun theHistoryTabShowsTheWeekAndItsDayAndTheProfileOpensTheBalance() {
        app.start()
        deliverTwoOrders()
        app.logIn()

        app.tap("nav_item_history")
        // This is the Monday of the current ISO week; from a Sunday it goes six days back.
        // thisWeek then spans that Monday to the Sunday six days later.
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        val dates = DateTimeFormatter.ofPattern("dd.MM")
        val thisWeek = "[descTv] ${monday.format(dates)} - ${monday.plusDays(6).format(dates)} · orders: 2"
        app.waitFor { CourierStart.find(app.activity, "viewPager") != null }
        val pager = CourierStart.find(app.activity, "viewPager") as ViewPager2
        var prepend: LoadState? = null
        (pager.adapter as PagingDataAdapter<*, *>).addLoadStateListener { prepend = it.prepend }
        // the older weeks the pager fetches before the one shown are in, and laid out: the arrows page from the shown week
        app.waitFor { it.contains(thisWeek) && prepend is LoadState.NotLoading && !pager.isLayoutRequested }
        app.tap("firstImage")   // week by week
        // The week before runs from Monday minus seven days to Monday minus one day, and it has no
        // orders.
        app.waitFor("[descTv] ${monday.minusWeeks(1).format(dates)} - ${monday.minusDays(1).format(dates)} · orders: 0")
        app.tap("secondImage")
        app.waitFor(thisWeek)
        (CourierStart.find(app.activity, "listView") as RecyclerView).scrollToPosition(3)   // under the diagram: today
        app.waitFor("[descTv] Today · orders: 2")
        app.tap("Today · orders: 2")
        val day = app.waitFor("order #1002")
        // The day's amount is the two rewards less the cash taken: 60 + 60 - 369 = -249.
        assertTrue(day, day.contains("[descTv] ${LocalDate.now().format(dates)} · orders: 2") && day.contains("[amountTv] -249.00"))

        // Back leaves the day screen before the profile tab is tapped.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.tap("nav_item_profile")
        app.waitFor("[tvTitle] Balance")
        app.tap("Balance")
        val balance = app.waitFor("[balanceTotalTv]")
        assertTrue(balance, balance.contains("-249"))
    }
}
