/*
 * Asks the country use case whether the courier is in country code CY; a success result is read,
 * while a failure is handed to c.V0 with a HomeVM-tagged Timber tree and the method label.
 */
package app.courier.core.base

import app.courier.locale.usecase.CourierAtCountryHolder
import app.model.ApiResult.ApiFailure
import app.model.ApiResult.ApiSuccess
import m.a.a.a.v0.m.n1.c
import timber.log.Timber
import ua.obdavo.app.courier.ui.home.HomeViewModel

@DebugMetadata(
    f = "HomeViewModel.kt",
    l = [370],
    c = "ua.obdavo.app.courier.ui.home.HomeViewModel\$checkIsCourierAtCyprus\$1",
    m = "invokeSuspend"
)
class HomeCheckCyprusContinuation(
    private val viewModel: HomeViewModel,
    private val cyprusChecker: CourierAtCountryHolder
) {
    suspend fun execute() {
        when (val result = cyprusChecker.isCourierAtCountryUseCase("CY")) {
            is ApiSuccess -> {
                // The value is read but not used yet.
                val isAtCyprus: Boolean = result.value
            }
            is ApiFailure -> {
                // Nothing is emitted to the event channel on failure.
                c.V0(Timber.tag("HomeVM"), result, "checkIsCourierAtCyprus()")
            }
        }
    }
}
