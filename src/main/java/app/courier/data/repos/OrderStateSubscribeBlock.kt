/*
 * Each time the socket reports SocketConnected, launches a reload of the active orders on the
 * given scope without waiting for it. Every other socket state is ignored.
 */
package app.courier.data.repos

import app.cable.client.socket.state.SocketState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OrderStateSubscribeBlock(
    private val repository: OrderRepositoryImp,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(value: SocketState) {
        if (value is SocketState.SocketConnected) {
            scope.launch {
                repository.getActiveOrders()
            }
        }
    }
}
