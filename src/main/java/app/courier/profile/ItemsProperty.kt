package app.courier.profile

import app.courier.ui.profile.mvi.ProfileState

class ItemsProperty {

    operator fun get(state: ProfileState) = state.items

    companion object {
        internal val instance = ItemsProperty()
    }
}
