// PLACEHOLDER until part 13 (#13) brings the app's own CourierLocationService into the build: DELETE this
// file when src/main/java/ua/obdavo/app/courier/service/location/CourierLocationService.kt is in.
// Just what Home (#7) calls: the service class (for its start and stop intents) and isRunning.
package ua.obdavo.app.courier.service.location

import android.app.Service
import android.content.Intent
import android.os.IBinder

class CourierLocationService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        var isRunning = false
    }
}
