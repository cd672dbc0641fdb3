package app.courier.domain.repository

import app.courier.order.PaymentDetails
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult as a

interface PayoutRepository {
    suspend fun getSuppliers(): a<List<PaymentDetails>, ApiError>
}
