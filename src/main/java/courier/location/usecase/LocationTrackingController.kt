/*
 * Holds a context, an ExecutionModeListener and a mutable running flag, with no logic of its own.
 */
package courier.location.usecase

import android.content.Context
import app.courier.common.state.ExecutionModeListener

class LocationTrackingController(
    val context: Context,
    val backgroundManager: ExecutionModeListener
) {
    var running: Boolean = false
}
