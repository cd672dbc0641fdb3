/*
 * Wires the fragment into every row that provides listeners, then submits the whole list to the
 * adapter.
 */
package app.courier.profile

import k.a.a.a.a.l.listener.ProfileListenerProvider

class ProfileStateObserver(private val fragment: ProfileFragment) {

    suspend operator fun invoke(data: List<w.m.a.h>) {
        for (item in data) {
            if (item is ProfileListenerProvider) {
                item.apply(fragment)
            }
        }
        fragment.itemAdapter.updateAsync(data, false, null)
    }
}
