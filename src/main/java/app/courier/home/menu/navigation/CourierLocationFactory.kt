/*
 * Function object returning a new ProfileFragment on every invoke call.
 */
package app.courier.home.menu.navigation

import app.courier.profile.ProfileFragment

internal object CourierLocationFactory: () -> ProfileFragment {
    override fun invoke(): ProfileFragment {
        return ProfileFragment()
    }
}
