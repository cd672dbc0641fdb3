/*
 * Persists the courier's chosen navigation app through the session repository; the fragment also
 * reads the current choice directly from that public repository.
 */
package ua.obdavo.app.courier.ui.menu.courier_map

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import auth.model.AuthRepository
import app.courier.order.NavigationApp as CourierMap

@HiltViewModel
class CourierMapViewModel @Inject constructor(
   val sessionCache: AuthRepository
) : ViewModel() {

    fun saveCourierMap(courierMap: CourierMap) {
        sessionCache.setCourierMap(courierMap)
    }
}
