// Stands in for a shrinker-made class (m.a.a.a.v0.m.n1.c) that gathers many unrelated helpers of the Kotlin and
// kotlinx.coroutines libraries; each member hands on to the real one.
package m.a.a.a.v0.m.n1

import app.model.ApiResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.distinctUntilChanged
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

    // part 9: the app's order-stage rules and dp->px, inlined here by the shrinker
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

    /** [dp] in pixels on this device. */
    @JvmStatic
    fun x0(dp: Int): Int = kotlin.math.round(dp * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

    /** The order's progress stays paused: it is on its way to the client while [paused] says other orders wait. */
    @JvmStatic
    fun x1(order: Order, paused: Boolean): Boolean = K0(order) && paused
}
