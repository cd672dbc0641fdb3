package app.courier.domain.repository

import app.courier.order.PaymentDetails
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult

interface PayoutRepository {
    /**
     * Returns the PaymentDetails list, or an ApiError on failure.
     */
    suspend fun getSuppliers(): ApiResult<List<PaymentDetails>, ApiError>
}
