/*
 * Contract that exposes network availability as a flow of booleans.
 */
package app.network.connectivity

import kotlinx.coroutines.flow.Flow

interface NetworkStatusSource {

    fun observeStatus(): Flow<Boolean>

    companion object {

        const val defaultValue = 0
    }
}
