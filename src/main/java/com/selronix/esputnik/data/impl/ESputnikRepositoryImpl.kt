/*
 * Sends a push status to eSputnik and turns the outcome into a Result, logging either way.
 */
package com.selronix.esputnik.data.impl

import app.common.esputnik.api.push.model.PushStatus
import app.common.esputnik.api.push.repository.ESputnikRepository
import app.model.Result
import com.selronix.esputnik.data.impl.api.ESputnikApi
import com.selronix.esputnik.data.impl.request.UpdatePushStatusRequest
import java.time.Instant
import logging.SputnikLogger

class ESputnikRepositoryImpl(private val api: ESputnikApi) : ESputnikRepository {

    /**
     * Every exception thrown by the request is caught and returned as a Failure.
     */
    override suspend fun updatePushStatus(status: PushStatus): Result<Unit> = try {
        // The reported time is the moment of the call, as ISO-8601 UTC text from Instant.toString.
        api.updateStatus(status.messageId, UpdatePushStatusRequest(status.token, status.status, Instant.now().toString()))
        SputnikLogger("Push ${status.messageId}: ${status.status}")
        Result.Success(Unit)
    } catch (e: Exception) {
        SputnikLogger("Push ${status.messageId}: ${status.status} not sent: $e")
        Result.Failure(e)
    }
}
