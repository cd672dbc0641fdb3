package app.courier.di.base

import m.a.a.a.v0.m.n1.c
import timber.log.Timber
import ua.obdavo.app.courier.ui.menu.map.MapViewModel
import app.model.ApiResult

/**
 * Only a successful result replaces model.suppliers; a failure is logged and the previous list
 * stays. Other results do nothing.
 */
class SuppliersLoader(private val model: MapViewModel) {
    /**
     * Tries to load suppliers from server
     */
    suspend fun load() {
        // Requesting suppliers from server
        val areaResult = model.suppliersRepository.getSuppliers()
        // If loaded successfully
        if (areaResult is ApiResult.ApiSuccess) {
            // Updating local suppliers variable
            model.suppliers.value = areaResult.value
        }
        // If failure loading suppliers
        if (areaResult is ApiResult.ApiFailure) {
            // Logging it
            c.V0(Timber.tag("MapViewModel"), areaResult, "Error on requesting suppliers")
        }
    }
}
