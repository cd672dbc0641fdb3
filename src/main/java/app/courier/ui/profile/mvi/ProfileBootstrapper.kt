package app.courier.ui.profile.mvi

import javax.inject.Inject
import app.mvi.base.SingleActionViewModel
import app.courier.profile.ProfileUseCases

class ProfileBootstrapper @Inject constructor(
    val getProfileItemsUseCase: ProfileUseCases
) : SingleActionViewModel<Message>()
