package ua.obdavo.app.courier.ui.profile

import app.mvi.base.StoreViewModel
import app.courier.ui.profile.mvi.ProfileStore
import app.courier.ui.profile.mvi.ProfileStoreDependencies

class ProfileViewModel(storeFactory: ProfileStoreDependencies) : StoreViewModel<ProfileStore>(
    store = ProfileStore(storeFactory)
)
