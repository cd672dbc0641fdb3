/*
 * Declares the eSputnik endpoint that records a push's status.
 */
package com.selronix.esputnik.data.impl.api

import com.selronix.esputnik.data.impl.request.UpdatePushStatusRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** eSputnik's push API (base URL [app.data.api.ServerUrls.esputnik]). */
interface ESputnikApi {
    /**
     * messageId fills the path; for example, 42 gives interactions/42/status under the base URL.
     */
    @POST("interactions/{messageId}/status")
    suspend fun updateStatus(@Path("messageId") messageId: String, @Body request: UpdatePushStatusRequest)
}
