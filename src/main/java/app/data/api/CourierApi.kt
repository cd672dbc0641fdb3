/*
 * Declares the courier backend's HTTP endpoints for Retrofit: startup and country info, phone
 * verification by one-time code, courier profile and status, device registration, areas,
 * suppliers, bonuses, location, balances and the order lifecycle. Every call is a suspend function
 * whose outcome comes back wrapped, as Result for the two info calls and as ApiResult with
 * ApiError for the rest. The POST and PATCH calls are form-encoded, so each @Field becomes a form
 * parameter.
 */
package app.data.api

import app.model.Result
import app.network.retry.annotation.NoRetry
import app.network.retry.annotation.Retry
import network.ApiDefinition
import network.ApiService
import app.model.ApiResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import com.selronix.models.response.CountryInfoResponse
import com.selronix.models.response.StartupInfoResponse
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.data.models.NetworkCourier
import ua.obdavo.app.courier.data.models.NetworkDayBalance
import ua.obdavo.app.courier.data.models.NetworkDeliveryArea
import ua.obdavo.app.courier.data.models.NetworkDeviceIdResponse
import ua.obdavo.app.courier.data.models.NetworkLoginResponse
import ua.obdavo.app.courier.data.models.NetworkOrder
import ua.obdavo.app.courier.data.models.NetworkSupplier
import ua.obdavo.app.courier.data.models.NetworkTransaction
import ua.obdavo.app.courier.data.models.NetworkVerifyPhone
import ua.obdavo.app.courier.data.models.NetworkWeeklyBonus

interface CourierApi : ApiDefinition, ApiService {

    @GET("startup_info")
    @NoRetry
    suspend fun getStartupInfo(): Result<StartupInfoResponse>

    @GET("country_info")
    @NoRetry
    suspend fun getCountryInfo(@Query("country_code") countryCode: String): Result<CountryInfoResponse>

    /**
     * Phone and delivery_method are sent as form fields; verifyOtp then submits the same phone
     * together with the received code.
     */
    @POST("couriers/otps")
    @FormUrlEncoded
    @NoRetry
    suspend fun sendVerificationCode(
        @Field("phone") phone: String,
        @Field("delivery_method") deliveryMethod: String
    ): ApiResult<NetworkVerifyPhone, ApiError>

    @POST("couriers/otp_verify")
    @FormUrlEncoded
    @NoRetry
    suspend fun verifyOtp(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): ApiResult<NetworkLoginResponse, ApiError>

    /**
     * Three PATCH methods share this path, each sending only its own fields, so each changes a
     * separate part of the courier.
     */
    @PATCH("couriers/courier")
    @FormUrlEncoded
    @NoRetry
    suspend fun updateMinRemainingBalance(
        @Field("min_remaining_balance") remainingBalance: String
    ): ApiResult<NetworkCourier, ApiError>

    @GET("couriers/courier")
    @NoRetry
    @Retry(3)
    suspend fun getCourier(): ApiResult<NetworkCourier, ApiError>

    @PATCH("couriers/courier")
    @FormUrlEncoded
    @NoRetry
    @Retry(3)
    suspend fun updateOnlineStatus(
        @Field("online") online: Boolean,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?
    ): ApiResult<NetworkCourier, ApiError>

    @FormUrlEncoded
    @PATCH("couriers/courier")
    @NoRetry
    @Retry(3)
    suspend fun updateCourier(
        @Field("rest_after_order_complete") restAfterOrderComplete: Boolean
    ): ApiResult<NetworkCourier, ApiError>

    /**
     * The token parameter is sent under the form name device_id.
     */
    @POST("couriers/devices")
    @FormUrlEncoded
    @NoRetry
    suspend fun registerDevice(@Field("device_id") token: String): ApiResult<NetworkDeviceIdResponse, ApiError>

    @GET("couriers/delivery_areas")
    @Retry(3)
    @NoRetry
    suspend fun getDeliveryAreas(): ApiResult<List<NetworkDeliveryArea>, ApiError>

    @GET("suppliers/pins")
    @Retry(3)
    suspend fun getSuppliers(): ApiResult<List<NetworkSupplier>, ApiError>

    @GET("couriers/city_bonuses")
    @NoRetry
    suspend fun getCityBonuses(): ApiResult<List<NetworkWeeklyBonus>, ApiError>

    /**
     * Coordinates here are non-null Strings, so both fields are always sent, unlike in
     * updateOnlineStatus.
     */
    @FormUrlEncoded
    @POST("couriers/locations")
    @NoRetry
    @Retry(3)
    suspend fun updateLocation(
        @Field("latitude") latitude: String,
        @Field("longitude") longitude: String
    ): ApiResult<NetworkCourier, ApiError>

    /**
     * Results are paged by number and size, e.g. page 2 with per_page 20; the date bounds pass
     * through as the given strings.
     */
    @GET("couriers/balance_transactions")
    @NoRetry
    @Retry(3)
    suspend fun getBalanceTransactions(
        @Query("shift_date_from") fromDate: String,
        @Query("shift_date_until") toDate: String,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int
    ): ApiResult<List<NetworkTransaction>, ApiError>

    /**
     * The order actions from here on each send order_id as a decimal string and return a
     * NetworkOrder.
     */
    @FormUrlEncoded
    @POST("couriers/orders/reject")
    @NoRetry
    suspend fun rejectOrder(
        @Field("order_id") orderId: Long
    ): ApiResult<NetworkOrder, ApiError>

    @FormUrlEncoded
    @POST("couriers/orders/accept")
    @NoRetry
    suspend fun acceptOrder(
        @Field("order_id") orderId: Long
    ): ApiResult<NetworkOrder, ApiError>

    @FormUrlEncoded
    @POST("couriers/orders/confirm_delivery")
    @NoRetry
    suspend fun confirmDelivery(
        @Field("order_id") orderId: Long
    ): ApiResult<NetworkOrder, ApiError>

    /**
     * Latitude and longitude are optional here; null ones are left out of the form.
     */
    @FormUrlEncoded
    @POST("couriers/orders/arrived_to_supplier")
    @NoRetry
    suspend fun markArrivedToSupplier(
        @Field("order_id") orderId: Long,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?
    ): ApiResult<NetworkOrder, ApiError>

    @FormUrlEncoded
    @POST("couriers/orders/arrived_to_user")
    @NoRetry
    suspend fun markArrivedToCustomer(
        @Field("order_id") orderId: Long,
        @Field("latitude") latitude: String?,
        @Field("longitude") longitude: String?,
    ): ApiResult<NetworkOrder, ApiError>

    /**
     * Pickup takes only order_id, unlike the two arrival calls, which can also send coordinates.
     */
    @FormUrlEncoded
    @POST("couriers/orders/pick_up_order")
    @NoRetry
    suspend fun pickUpOrder(@Field("order_id") orderId: Long): ApiResult<NetworkOrder, ApiError>

    @GET("couriers/orders/active")
    @NoRetry
    suspend fun getActiveOrders(): ApiResult<List<NetworkOrder>, ApiError>

    /**
     * Unlike balance_transactions, this takes from and to bounds and has no paging.
     */
    @GET("couriers/balance_histories")
    @NoRetry
    @Retry(3)
    suspend fun getBalanceHistories(
        @Query("from") from: String,
        @Query("to") to: String
    ): ApiResult<List<NetworkDayBalance>, ApiError>
}
