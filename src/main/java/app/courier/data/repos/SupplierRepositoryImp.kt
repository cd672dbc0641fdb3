package app.courier.data.repos

import app.model.ApiResult
import app.model.ApiResult.ApiFailure
import app.model.ApiResult.ApiSuccess
import app.data.api.CourierApi
import ua.obdavo.app.courier.data.models.ApiError
import app.courier.order.PaymentDetails
import app.courier.domain.repository.PayoutRepository

class SupplierRepositoryImp(private val api: CourierApi) : PayoutRepository {
    override suspend fun getSuppliers(): ApiResult<List<PaymentDetails>, ApiError> {

        return when (val result = api.getSuppliers()) {
            is ApiSuccess -> {
                // List order is kept, and an empty list gives an empty success.
                ApiSuccess(result.value.map { it.toDomainSupplier() })
            }
            is ApiFailure -> result
        }
    }

}
