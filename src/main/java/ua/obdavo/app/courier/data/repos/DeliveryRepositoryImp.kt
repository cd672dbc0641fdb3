/*
 * Fetches delivery areas from the courier API and converts each one into a DeliveryArea. Polygon
 * geography becomes rings of LatLng points, the wage is parsed in the area's currency, and the
 * coefficient becomes a Double. A failed response is returned as is, without any mapping.
 */
package ua.obdavo.app.courier.data.repos

import app.model.ApiResult
import app.model.BalanceValue
import app.model.CurrencyUnit
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.data.api.CourierApi
import ua.obdavo.app.courier.data.models.ApiError
import app.courier.order.DeliveryArea
import app.courier.domain.repository.AvailabilityRepository

internal class DeliveryRepositoryImp(
    private val api: CourierApi,
) : AvailabilityRepository {

    override suspend fun getAvailableZones(): ApiResult<List<DeliveryArea>, ApiError> {
        return when (val response = api.getDeliveryAreas()) {
            is ApiResult.ApiSuccess -> {
                // Mapping runs on Dispatchers.Default, so converting many coordinates does not
                // occupy the caller's dispatcher.
                val items = withContext(Dispatchers.Default) {
                    // If an area's geography type is not "polygon" in any letter case, it gets an
                    // empty geography list rather than an error.
                    response.value.map { dto ->
                        val geo = dto.geography.takeIf { "polygon".equals(it.type, ignoreCase = true) }
                        // Points are stored as [longitude, latitude]
                        val polygon = geo?.coordinates
                            ?.map { ring -> ring.map { c -> LatLng(c[1], c[0]) } }
                            ?: emptyList()
                        // UAH is passed to fromCode as the default unit.
                        val currency = CurrencyUnit.fromCode(dto.currency, CurrencyUnit.UAH)
                        // The wage is parsed in that unit, so each area's wage carries its own
                        // currency.
                        val baseWage = BalanceValue.parse(dto.wage, currency)
                        DeliveryArea(
                            areaId = dto.id,
                            title = dto.title,
                            coefficient = dto.coefficient.toDouble(),
                            currentWage = baseWage,
                            geography = polygon,
                        )
                    }
                }
                ApiResult.ApiSuccess(items)
            }
            is ApiResult.ApiFailure -> response
        }
    }

}
