/*
 * Fetches weekly bonuses from the repository and, on success, returns them sorted ascending by
 * pointsQuantity; any error or other result is passed through unchanged.
 */
package app.courier.domain.usecase.welvetix

import app.model.ApiResult
import app.courier.domain.repository.BonusRepository
import java.util.Comparator
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.domain.models.WeeklyBonus

class GetWelveTixUseCase(private val welveTixRepository: BonusRepository) {

    suspend operator fun invoke(): ApiResult<List<WeeklyBonus>, ApiError> {
        return when (val welveTixResult = welveTixRepository.getWelveTix()) {
            is ApiResult.ApiSuccess -> {
                // sortedWith is a stable sort, so bonuses with equal pointsQuantity keep their
                // repository order; e.g. points 30, 10, 20 come out as 10, 20, 30.
                val sorted = welveTixResult.value.sortedWith(PointsComparator())
                ApiResult.ApiSuccess(sorted)
            }
            else -> {
                welveTixResult
            }
        }
    }

    private class PointsComparator : Comparator<WeeklyBonus> {

        override fun compare(c1: WeeklyBonus, c2: WeeklyBonus): Int {
            val order1 = c1.pointsQuantity
            val order2 = c2.pointsQuantity
            return compareValues(order1, order2)
        }
    }
}
