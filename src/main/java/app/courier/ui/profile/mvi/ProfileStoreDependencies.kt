/*
 * Bundles the factory, executor, reducer and bootstrapper ProfileStore uses to build its store.
 */
package app.courier.ui.profile.mvi

import w.d.a.a.a.e

class ProfileStoreDependencies(
        val storeFactory: e,
        val executor: ProfileExecutor,
        val reducer: ProfileReducer,
        val bootstrapper: ProfileBootstrapper
)
