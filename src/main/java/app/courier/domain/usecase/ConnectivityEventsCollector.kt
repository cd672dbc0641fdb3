package app.courier.domain.usecase

/**
 * Runs [TrackInternetConnectivityEventsUseCase]: reports each lost and restored internet connection while the
 * courier is on shift.
 */
class ConnectivityEventsCollector(
    private val useCase: TrackInternetConnectivityEventsUseCase
) {
    suspend operator fun invoke() {
        useCase.run()
    }
}
