/*
 * Presents a flow of authentication statuses as a flow of reachability statuses, converting each
 * item through LoginStateCollector.
 */
package ua.obdavo.app.courier.ui.login

import app.reachability.state.ReachabilityStatus
import auth.model.AuthStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginStateFlow(
    private val flow: Flow<AuthStatus>,
    private val model: LoginFragmentViewModel
) : Flow<ReachabilityStatus> {
    override suspend fun collect(collector: FlowCollector<ReachabilityStatus>) {
        // Nothing runs until collect is called, and each call collects the source flow again,
        // forwarding every converted value to the caller's collector.
        flow.collect(LoginStateCollector(collector, model))
    }
}
