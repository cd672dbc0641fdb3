/*
 * Builds a ProfileStore from the given dependencies and hands it to StoreViewModel, typed over the
 * profile intent, state and news types.
 */
package ua.obdavo.app.courier.ui.profile

import app.mvi.base.StoreViewModel
import app.courier.ui.profile.mvi.ProfileIntent
import app.courier.ui.profile.mvi.ProfileNews
import app.courier.ui.profile.mvi.ProfileStore
import app.courier.ui.profile.mvi.State
import app.courier.ui.profile.mvi.ProfileStoreDependencies

/**
 * The store is created once per view model, at construction.
 */
class ProfileViewModel(storeFactory: ProfileStoreDependencies) : StoreViewModel<ProfileIntent, State, ProfileNews, ProfileStore>(
    store = ProfileStore(storeFactory)
)
