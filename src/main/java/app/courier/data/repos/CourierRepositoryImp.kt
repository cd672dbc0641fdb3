/*
 * Keeps a courier's server state in step with a local cache of the active shift. Every API call
 * that returns a courier goes through toCachedResult, which maps the network model to the domain
 * model and, on success, writes it to the session store and the shift holder. observeShifts simply
 * exposes that holder's flow, so callers see each successful update. courierStateSubscribe must be
 * started in a scope to refetch the courier after a socket reconnect and to pass socket courier
 * messages to CourierMessageSubscriber.
 */
package app.courier.data.repos

import android.annotation.SuppressLint
import android.location.Location
import app.cable.client.socket.CourierSocket
import app.cable.client.socket.state.SocketState.SocketConnected
import app.model.ApiResult
import app.model.ApiResult.ApiFailure
import app.model.ApiResult.ApiFailure.ApiExceptionFailure
import app.model.ApiResult.ApiSuccess
import app.model.BalanceValue
import app.courier.domain.repository.ShiftRepository
import app.courier.domain.repository.active.ActiveShiftHolder
import app.courier.order.Courier
import app.data.api.CourierApi
import app.location.LocationProvider
import app.location.gps.GpsWatcher
import auth.model.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import timber.log.Timber
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.data.models.NetworkCourier
import java.util.Locale

class CourierRepositoryImp(
    private val locationProvider: LocationProvider,
    private val gpsWatcher: GpsWatcher,
    private val api: CourierApi,
    private val courierSocket: CourierSocket<NetworkCourier>,
    private val sessionCache: AuthRepository,
    internal val courierCache: ActiveShiftHolder
) : ShiftRepository {

    private val cacheFlow = courierCache.observeActiveShift()
    /**
     * Shared across every call to courierStateSubscribe, so only the first SocketConnected ever
     * seen by this instance is skipped.
     */
    private var firstEmission = true

    /**
     * Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, with six
     * decimals, e.g. 50.45 becomes "50.450000".
     */
    fun Double.formatCoordinate(): String =
        String.format(Locale.ENGLISH, "%.6f", this)


    override fun observeShifts(): Flow<Courier> = cacheFlow

    override suspend fun setRestAfterOrderComplete(freezeCourier: Boolean) = api.updateCourier(freezeCourier).toCachedResult()

    override fun courierStateSubscribe(coroutineScope: CoroutineScope) {
        courierSocket.observeState()
            .onEach {
                if (it is SocketConnected) {
                    if (firstEmission) {
                        firstEmission = false  // skip the initial connection
                    } else {
                        // synchronize state with server
                        getCourier(fresh = true)
                    }
                }
            }
            .retryWhen { cause, _ ->
                Timber.tag("Cable").w(cause, "Exception caught on courier state flow collection.")
                // Returning true re-collects the state flow after any exception, with no limit on
                // attempts.
                true
            }
            .launchIn(coroutineScope)

        courierSocket.observeCourier()
            .onEach(CourierMessageSubscriber(this))
            .retryWhen { cause, attempt -> CourierMessageErrorHandler()(this, cause, attempt) }
            .launchIn(coroutineScope)
    }

    /**
     * With fresh false, a cached shift is returned without a network call; otherwise, or when
     * nothing is cached, the API result is fetched and cached.
     */
    override suspend fun getCourier(fresh: Boolean): ApiResult<Courier, ApiError> {
        val cached = courierCache.getActiveShift()
        if (!fresh && cached != null) {
            return ApiSuccess(cached)
        }
        return api.getCourier().toCachedResult()
    }

    override suspend fun updateRemainingBalance(remainingBalance: BalanceValue) =
        api.updateMinRemainingBalance(remainingBalance.amount.toPlainString()).toCachedResult()


    @Suppress("UNCHECKED_CAST")
    @SuppressLint("MissingPermission")
    override suspend fun setOnline(online: Boolean): ApiResult<Courier, ApiError> {
        // A failed location lookup ends the call early: the cast lets the failure pass through
        // toCachedResult, which returns it unchanged and caches nothing.
        val result = getLocationResult()
        val location = when (result) {
            is ApiSuccess -> result.value
            is ApiFailure -> return (result as ApiResult<NetworkCourier, ApiError>).toCachedResult()
        }
        // When GPS is off the location is null, so the online status is sent with null
        // coordinates.
        val longitude = location?.longitude?.formatCoordinate()
        val latitude = location?.latitude?.formatCoordinate()
        return api.updateOnlineStatus(online, latitude, longitude)
            .toCachedResult()
    }


    override suspend fun setLocation(latitude: Double, longitude: Double) =
        api.updateLocation(latitude.formatCoordinate(), longitude.formatCoordinate()).toCachedResult()

    @SuppressLint("MissingPermission")
    suspend fun getLocationResult(): ApiResult<Location?, Throwable> {
        // A disabled GPS is not treated as an error; it yields a success holding null so going
        // online still proceeds.
        if (gpsWatcher.isEnabled()) {
            try {
                return ApiSuccess(awaitLocation(locationProvider))
            } catch (e: Throwable) {
                return ApiExceptionFailure(e)
            }
        }
        return ApiSuccess(null)
    }

    fun ApiResult<NetworkCourier, ApiError>.toCachedResult(): ApiResult<Courier, ApiError> =
        when (this) {
            is ApiSuccess -> ApiSuccess(value.toDomain())
            is ApiFailure -> this
        }.also {
            // Only successes are cached; the session store is written before the shift holder,
            // whose update reaches observeShifts.
            if (it is ApiSuccess) {
                val courier = it.value
                sessionCache.saveCourierInfo(courier)
                courierCache.setActiveShift(courier)
            }
        }
}
