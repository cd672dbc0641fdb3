// Stands in for a shrinker-made class (m.a.a.a.v0.m.n1.c) that gathers many unrelated helpers of the Kotlin and
// kotlinx.coroutines libraries; each member hands on to the real one.
package m.a.a.a.v0.m.n1

import app.model.ApiResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.conflate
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

    // part 7 (#8): Flow.conflate(), as the new order countdown calls it
    @JvmStatic
    fun <T> D(flow: kotlinx.coroutines.flow.Flow<T>): kotlinx.coroutines.flow.Flow<T> = flow.conflate()
}
