/*
 * Wraps one store built from the injected dependencies and forwards each interface call, including
 * dispose, to it unchanged.
 */
package app.courier.ui.profile.mvi

import w.d.a.a.a.d
import w.d.a.d.b

class ProfileStore(
        dependencies: ProfileStoreDependencies
) : d<ProfileIntent, State, ProfileNews> {

    /**
     * Built once with the name "ProfileStore", an empty item list as initial state, the
     * bootstrapper, a lambda returning the same executor instance, and the reducer.
     */
    private val store =
            with(dependencies) {
                storeFactory.a(
                        "ProfileStore",
                        State(items = emptyList()),
                        bootstrapper,
                        { executor },
                        reducer
                )
            }

    override fun a(intent: ProfileIntent) = store.a(intent)
    override fun b(observer: b<State>) = store.b(observer)
    override fun c(observer: b<ProfileNews>) = store.c(observer)
    override fun dispose(): Unit = store.dispose()
}
