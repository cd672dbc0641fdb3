/*
 * Sends one delivery-step transition for an order to the order repository and returns the
 * repository's result. The two arrival steps first ask the location provider for a position and
 * pass its coordinates, or nulls when none arrives. An HTTP 422 reply also triggers a reload of
 * the active orders before the failure is returned.
 */
package app.courier.order.usecase

import android.annotation.SuppressLint
import android.location.Location
import app.courier.domain.repository.OrderRepository
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.domain.models.Order
import app.location.LocationProvider
import app.location.request.Priority as LocationPriority
import app.location.request.LocationRequest
import app.model.ApiResult
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class ChangeOrderStatusUseCase(
    private val orderRepository: OrderRepository,
    private val locationProvider: LocationProvider,
) {

    suspend operator fun invoke(orderId: Long?, deliveryStep: DeliveryStep): ApiResult<Order, ApiError> {
        // A null id never reaches the repository and yields an exception failure instead.
        return if (orderId != null) {
            Timber.i("Trying to change order status to ${deliveryStep.name}")
            val changeOrderStatusResponse = changeOrderStatus(orderId, deliveryStep)
            // A 422 HTTP failure is still returned as is, but active orders are fetched again
            // first; that fetch's result is discarded.
            val isOrderUnloadingError =
                changeOrderStatusResponse is ApiResult.ApiFailure.HttpError  && changeOrderStatusResponse.code == 422
            if (isOrderUnloadingError) {
                orderRepository.getActiveOrders()
            }
            changeOrderStatusResponse
        } else ApiResult.ApiFailure.ApiExceptionFailure(IllegalArgumentException("Order id can`t be null"))
    }

    private suspend fun changeOrderStatus(orderId: Long, deliveryStep: DeliveryStep): ApiResult<Order, ApiError> =
        when(deliveryStep) {
            DeliveryStep.ARRIVED_TO_SUPPLIER -> {
                val location = getCurrentOrLastKnownLocation()
                orderRepository.arrivedSupplier(orderId, location?.latitude, location?.longitude)
            }
            DeliveryStep.PICK_UP_ORDER -> orderRepository.pickUpOrder(orderId)
            DeliveryStep.ARRIVED_TO_USER -> {
                val location = getCurrentOrLastKnownLocation()
                orderRepository.arrivedToUser(orderId, location?.latitude, location?.longitude)
            }
            DeliveryStep.CONFIRM_DELIVERY -> orderRepository.confirmDelivery(orderId)
        }

    @SuppressLint("MissingPermission")
    private suspend fun getCurrentOrLastKnownLocation(): Location? {
        val locationRequest: LocationRequest =
            LocationRequest(intervalMillis = 0L, numUpdates = 1, priority = LocationPriority.HIGH_ACCURACY)
        return try {
            // Asks the provider with true first, waiting up to 3000 ms; if that times out or
            // yields null, asks again with false for at most 200 ms, so the wait tops out near 3.2
            // s.
            val currentLocation = withTimeoutOrNull(3000L) {
                locationProvider.getLocation(locationRequest, true)
            }
            currentLocation
                ?: withTimeoutOrNull(200L) {
                    locationProvider.getLocation(locationRequest, false)
                }
        } catch (e: Throwable) {
            Timber.w(e)
            null
        }
    }
}
