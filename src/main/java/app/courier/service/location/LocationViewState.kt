/*
 * States emitted by LocationObserver: an error with its type, a location update, or a stop.
 */
package app.courier.service.location

sealed class LocationViewState {
    data class ErrorState(val type: LocationErrorType) : LocationViewState() {
        override fun toString(): String = "Error(type=$type)"
    }

    object UpdateState : LocationViewState()

    object StoppedState : LocationViewState()
}
