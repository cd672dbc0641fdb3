package app.courier.data.repos

import com.network.result.ApiResult
import com.network.result.ApiResult.ApiFailure
import com.network.result.ApiResult.ApiSuccess
import app.data.api.CourierApi
import ua.obdavo.app.courier.data.models.ApiError
import app.courier.order.PaymentDetails
import app.courier.domain.repository.PayoutRepository

class SupplierRepositoryImp(private val api: CourierApi) : PayoutRepository {
    override suspend fun getSuppliers(): ApiResult<List<PaymentDetails>, ApiError> {

        return when (val result = api.getSuppliers()) {
            is ApiSuccess -> {
                ApiSuccess(result.value.map { it.toDomainSupplier() })
            }
            is ApiFailure -> result
        }
    }

}
