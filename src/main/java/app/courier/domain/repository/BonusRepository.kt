/*
 * Declares a single suspend call that returns a list of WeeklyBonus items or an ApiError.
 */
package app.courier.domain.repository

import ua.obdavo.app.courier.domain.models.WeeklyBonus
import ua.obdavo.app.courier.data.models.ApiError
import app.model.ApiResult

interface BonusRepository {
    suspend fun getWelveTix(): ApiResult<List<WeeklyBonus>, ApiError>
}
