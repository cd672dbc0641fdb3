package app.courier.ui.profile.mvi

import javax.inject.Inject
import app.mvi.base.SingleActionViewModel
import app.courier.profile.GetProfileItemsUseCase as ProfileUseCases
import app.courier.ui.profile.mvi.ProfileMessage as Message

/**
 * Sends UpdateItems messages to the store from a collector that lives in this view model's scope.
 */
class ProfileBootstrapper @Inject constructor(
    val getProfileItemsUseCase: ProfileUseCases
) : SingleActionViewModel<Message>() {

    // Collects the courier and the notification settings into the profile items while the store lives
    override fun invoke() = ProfileBootstrapCollector(this).collect(scope)
}
