/*
 * Exposes a profile state's items through get-operator syntax, via one shared internal instance.
 */
package app.courier.profile

import app.courier.ui.profile.mvi.State as ProfileState

class ItemsProperty {

    operator fun get(state: ProfileState) = state.items

    companion object {
        internal val instance = ItemsProperty()
    }
}
