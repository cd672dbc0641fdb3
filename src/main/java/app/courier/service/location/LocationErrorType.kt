/*
 * Lists the location failures that LocationObserver turns into an ErrorState.
 */
package app.courier.service.location

enum class LocationErrorType {
    GPS_DISABLED, GPS_FAKE, NETWORK_DISABLED
}
