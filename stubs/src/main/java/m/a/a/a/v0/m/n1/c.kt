// Stands in for a shrinker-made class (m.a.a.a.v0.m.n1.c) that gathers many unrelated helpers of the Kotlin and
// kotlinx.coroutines libraries; each member hands on to the real one.
package m.a.a.a.v0.m.n1

import app.model.ApiResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber
import ua.obdavo.app.courier.domain.models.Order

object c {

    /** SendChannel.close(cause) with Kotlin's default-argument mask: bit 0 set means no cause. */
    @JvmStatic
    fun J(channel: SendChannel<*>, cause: Throwable?, mask: Int, marker: Any?): Boolean =
        channel.close(if (mask and 1 != 0) null else cause)

    /** The app's rule, inlined here by the shrinker: an order the courier has taken (not one still offered). */
    @JvmStatic
    fun I0(order: Order): Boolean = Order.statusOf(order.courierState).let {
        it != Order.OrderStatus.WAITING_FOR_ACCEPTANCE && it != Order.OrderStatus.REJECTED &&
            it != Order.OrderStatus.DELIVERY_CONFIRMED
    }

    /** Logs a failed call's error on [tree] with [message]. */
    @JvmStatic
    fun V0(tree: Timber.Tree, failure: ApiResult.ApiFailure<*>, message: String) = when (failure) {
        is ApiResult.ApiFailure.HttpError -> tree.w("%s HTTP %d: %s", message, failure.code, failure.value)
        is ApiResult.ApiFailure.NetworkError -> tree.w(failure.error, message)
        is ApiResult.ApiFailure.ApiExceptionFailure -> tree.w(failure.error, message)
    }

    /** Flow.distinctUntilChanged(). */
    @JvmStatic
    fun <T> X(flow: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> =
        flow.distinctUntilChanged()

    // login: launch with Kotlin's default-argument mask (bit 0: no context, bit 1: no start), and hiding the keyboard
    @JvmStatic
    fun S0(
        scope: kotlinx.coroutines.CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, mask: Int, marker: Any?,
    ): kotlinx.coroutines.Job = scope.launch(
        if (mask and 1 != 0) kotlin.coroutines.EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) kotlinx.coroutines.CoroutineStart.DEFAULT else start!!, block,
    )

    /** Hides the soft keyboard shown for [view]'s window. */
    @JvmStatic
    fun A0(view: android.view.View?) {
        val imm = view?.context?.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }
    // balance and history: dp to whole pixels on the device's display
    @JvmStatic
    fun x0(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density).let { kotlin.math.round(it).toInt() }
    // map: MaterialColors.getColor(context, attr, default) with the default as a colour resource
    /** The theme's colour for [attr], or the colour resource [fallbackColorRes] where the theme has none. */
    @JvmStatic
    fun s0(context: android.content.Context, attr: Int, fallbackColorRes: Int): Int =
        com.google.android.material.color.MaterialColors.getColor(context, attr, androidx.core.content.ContextCompat.getColor(context, fallbackColorRes))
    // the MVI executor's and bootstrapper's job
    /** SupervisorJob(parent) with Kotlin's default-argument mask: bit 0 set means no parent. */
    @JvmStatic
    fun e(parent: kotlinx.coroutines.Job?, mask: Int): kotlinx.coroutines.CompletableJob =
        kotlinx.coroutines.SupervisorJob(if (mask and 1 != 0) null else parent)
    // flow { } around a hand-written collector body, and the app's alert dialog helper

    /** An alert with [title], [message] and one [button] (which runs [listener], or just closes it). */
    @JvmStatic
    fun z1(context: android.content.Context, title: String, message: String, button: String,
           listener: android.content.DialogInterface.OnClickListener? = null): androidx.appcompat.app.AlertDialog =
        androidx.appcompat.app.AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(button, listener).show()
    // the app's order-stage rules and dp->px, inlined here by the shrinker
    /** The courier has picked the order up and is taking it to the client. */
    @JvmStatic
    fun K0(order: Order): Boolean = Order.statusOf(order.courierState).let {
        it == Order.OrderStatus.PICK_UP_ORDER || it == Order.OrderStatus.ON_WAY_TO_USER || it == Order.OrderStatus.AT_USER_ADDRESS
    }

    /** The courier is at the supplier's address. */
    @JvmStatic
    fun J0(order: Order): Boolean = Order.statusOf(order.courierState) == Order.OrderStatus.AT_SUPPLIER_ADDRESS

    /** The order is past the supplier (picked up). */
    @JvmStatic
    fun L0(order: Order): Boolean = K0(order)

    /** The order is finished: delivered or rejected. */
    @JvmStatic
    fun H0(order: Order): Boolean = Order.statusOf(order.courierState).let {
        it == Order.OrderStatus.DELIVERY_CONFIRMED || it == Order.OrderStatus.REJECTED
    }

    /** The order's progress stays paused: it is on its way to the client while [paused] says other orders wait. */
    @JvmStatic
    fun x1(order: Order, paused: Boolean): Boolean = K0(order) && paused
    // Flow.conflate(), as the new order countdown calls it
    @JvmStatic
    fun <T> D(flow: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> = flow.conflate()
    // login: hiding the keyboard of an activity's focused view, as the login's listeners pass the fragment's activity
    @JvmStatic
    fun A0(activity: android.app.Activity?) = A0(activity?.currentFocus ?: activity?.window?.decorView)
    // Home screen: dp to pixels (a float) on the device's display, as the order rows' corner radius
    @JvmStatic
    fun w0(dp: Float): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density

    // balance and history: n = Flow.distinctUntilChanged() (a second name of X), K = Flow.collectLatest(action)
    @JvmStatic
    fun <T> n(flow: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> = flow.distinctUntilChanged()

    @JvmStatic
    suspend fun <T> K(flow: kotlinx.coroutines.flow.Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)
    // order details, support screen: the call-phones chooser: dials the one phone, or lets the courier pick one of several
    @JvmStatic
    fun B1(activity: android.app.Activity, phones: List<String>?) {
        val list = phones.orEmpty().filter { it.isNotBlank() }
        val dial = { phone: String ->
            activity.startActivity(android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:$phone")))
        }
        when {
            list.size == 1 -> dial(list[0])
            list.size > 1 -> android.app.AlertDialog.Builder(activity)
                .setItems(list.toTypedArray()) { _, which -> dial(list[which]) }
                .show()
        }
    }
    // the start: kotlinx.coroutines' CoroutineScope(context); Lyft Kronos' Android clock (kronos-android is not
    // served: kronos-java's ClockFactory on the system clock, its NTP answers kept in memory)
    @JvmStatic
    fun c(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.CoroutineScope =
        kotlinx.coroutines.CoroutineScope(context)

    @JvmStatic
    fun c1(context: android.content.Context): w.j.e.a.a = w.j.e.a.a(
        com.lyft.kronos.ClockFactory.createKronosClock(
            object : com.lyft.kronos.Clock {
                override fun getCurrentTimeMs() = System.currentTimeMillis()
                override fun getElapsedTimeMs() = android.os.SystemClock.elapsedRealtime()
            },
            object : com.lyft.kronos.SyncResponseCache {
                // Kept only in memory, unlike kronos-android's shared-preferences cache, so each
                // new process starts from zeros instead of the last answer.
                override var currentTime = 0L
                override var elapsedTime = 0L
                override var currentOffset = 0L
                override fun clear() {
                    currentTime = 0L; elapsedTime = 0L; currentOffset = 0L
                }
            },
            null
        )
    )
}
