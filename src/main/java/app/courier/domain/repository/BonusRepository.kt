package app.courier.domain.repository

import ua.obdavo.app.courier.domain.models.WeeklyBonus
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult as a

interface BonusRepository {
    suspend fun getWelveTix(): a<List<WeeklyBonus>, ApiError>
}
