package app.courier.profile

import k.a.a.a.a.l.listener.ProfileListenerProvider

class ProfileStateObserver(private val fragment: ProfileFragment) {

    suspend operator fun invoke(data: List<Any>) {
        for (item in data) {
            if (item is ProfileListenerProvider) {
                item.setListener(fragment)
            }
        }
        fragment.itemAdapter.B(data, false, null)
    }
}
