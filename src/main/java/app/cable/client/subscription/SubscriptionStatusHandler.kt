/*
 * Updates the delegate's socket state from subscription replies and ignores every other message
 * type.
 */
package app.cable.client.subscription

import app.cable.client.socket.state.SocketState
import com.obdavo.scarletx.cable.internal.model.CableMessage

// Subscription confirmation messages
internal fun handleSubscriptionStatus(message: CableMessage,
                                     delegate: ChannelSubscriptionDelegate
) {
    if ("reject_subscription" == message.type) {
        // A rejection that arrives after the subscription is already active leaves the state
        // unchanged.
        if (!delegate.isSubscribed) {
            delegate.state.value = SocketState.Rejected(SocketState.Rejected.Reason.Subscription.Rejected)
        }
    } else if ("confirm_subscription" == message.type) {
        // A confirmation marks the socket connected, even after an earlier rejection.
        delegate.state.value = SocketState.SocketConnected
    }
}
