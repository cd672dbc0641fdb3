/*
 * Translates each authentication status for a downstream collector of reachability statuses: an
 * expired token becomes TokenExpiredError, and any other status becomes Available.
 */
package ua.obdavo.app.courier.ui.login

import app.reachability.state.ReachabilityStatus
import auth.model.AuthStatus
import kotlinx.coroutines.flow.FlowCollector

class LoginStateCollector(
    private val collector: FlowCollector<ReachabilityStatus>,
    private val model: LoginFragmentViewModel
) : FlowCollector<AuthStatus> {
    /**
     * The mapping looks only at isTokenExpired, so every incoming status produces exactly one
     * emission.
     */
    override suspend fun emit(value: AuthStatus) {
        collector.emit(
            if (value.isTokenExpired) {
                ReachabilityStatus.ReachabilityError.TokenExpiredError
            } else {
                ReachabilityStatus.Available
            }
        )
    }
}
