/*
 * Gets the city bonuses from the API and turns each one into a WeeklyBonus whose amount is a
 * BalanceValue. A failure is returned as the same ApiFailure the API gave.
 */
package app.courier.data.repos

import app.model.ApiResult
import app.model.ApiResult.ApiFailure
import app.model.ApiResult.ApiSuccess
import app.model.BalanceValue
import app.model.CurrencyUnit
import app.data.api.CourierApi
import ua.obdavo.app.courier.data.models.ApiError
import ua.obdavo.app.courier.domain.models.WeeklyBonus
import app.courier.domain.repository.BonusRepository

class WelveTixRepositoryImpl(private val courierApi: CourierApi) : BonusRepository {
    override suspend fun getWelveTix(): ApiResult<List<WeeklyBonus>, ApiError> {
        return when (val result = courierApi.getCityBonuses()) {
            is ApiSuccess -> {
                // Points quantity is copied unchanged; the amount is paired with the CurrencyUnit
                // from the bonus's currency code, with CurrencyUnit.UAH passed as fromCode's
                // second argument.
                val welveTix = result.value.map {
                    WeeklyBonus(
                        pointsQuantity = it.pointsQuantity,
                        amount = BalanceValue.of(
                            it.amount,
                            CurrencyUnit.fromCode(it.currencyCode, CurrencyUnit.UAH)
                        )
                    )
                }
                // The list keeps the API's order; no bonuses gives an empty success.
                ApiSuccess(welveTix)
            }
            is ApiFailure -> result
        }
    }
}
