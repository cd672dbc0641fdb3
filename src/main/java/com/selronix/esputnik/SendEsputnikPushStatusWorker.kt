/*
 * Reports a push message's OPENED or DELIVERED status to the repository as deferred background
 * work. enqueueStatusUpdate packs the token, message id and status into the work's input data
 * under the private keys. It then schedules a one-time request that runs only with a connected
 * network. doWork later reads the same keys back, builds the matching PushStatus and maps the
 * repository's result to success or retry.
 */
package com.selronix.esputnik

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import app.common.esputnik.api.push.model.PushStatus
import app.common.esputnik.api.push.repository.ESputnikRepository
import app.model.Result as RequestResult

class SendEsputnikPushStatusWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val eSputnik: ESputnikRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        val token = inputData.getString(ESPUTNIK_TOKEN)
        val messageId = inputData.getString(ESPUTNIK_MESSAGE_ID)

        // Missing or blank identifiers can never succeed, so the work ends as failure rather than
        // being retried.
        if (token.isNullOrBlank() || messageId.isNullOrBlank()) return Result.failure()
        val pushStatus = inputData.getString(ESPUTNIK_STATUS)

        // Matching is exact and case-sensitive; for example "opened" or a null status falls to
        // else and fails without calling the repository.
        val response = when (pushStatus) {
            "OPENED" -> {
                eSputnik.updatePushStatus(
                    PushStatus.Opened(token, messageId)
                )
            }
            "DELIVERED" -> {
                eSputnik.updatePushStatus(
                    PushStatus.Delivered(token, messageId)
                )
            }
            else -> return Result.failure()
        }
        // A failed update is retried later by WorkManager
        val result = when (response) {
            is RequestResult.Success -> Result.success()
            is RequestResult.Failure -> Result.retry()
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        return result
    }

    companion object {
        fun enqueueStatusUpdate(context: Context, messageId: String, token: String, status: String) {
            // The tag carries the status, e.g. SendEsputnikPushStatusWorker_OPENED, so opened and
            // delivered updates can be found or cancelled separately. A plain enqueue adds a new
            // request each time and does not replace earlier ones.
            val worker = OneTimeWorkRequest.Builder(SendEsputnikPushStatusWorker::class.java)
                .addTag("SendEsputnikPushStatusWorker_$status")
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(workDataOf(
                        ESPUTNIK_TOKEN to token,
                        ESPUTNIK_MESSAGE_ID to messageId,
                        ESPUTNIK_STATUS to status
                )
            ).build()

            WorkManager.getInstance(context).enqueue(worker)
        }

        private const val ESPUTNIK_TOKEN = "es_token"
        private const val ESPUTNIK_MESSAGE_ID = "es_interaction_id"
        private const val ESPUTNIK_STATUS = "es_status"
    }
}
