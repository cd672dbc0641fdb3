/*
 * Runs as a WorkManager coroutine job that sends the token passed in its input data under "token"
 * to the auth repository's refreshToken call. A successful call logs the returned value and marks
 * the work successful. A failure goes, with the tagged logger, to c.V0, and the work is marked
 * failed, so WorkManager does not retry it.
 */
package ua.obdavo.app.courier.ui.notification.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.courier.domain.repository.AuthRepository
import m.a.a.a.v0.m.n1.c
import timber.log.Timber
import app.model.ApiResult

class SendNewFirebaseTokenWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val loginRepository: AuthRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // requireNotNull throws inside doWork when the enqueued input has no "token" entry, so the
        // work ends before any repository call is made.
        val deviceInstanceId = requireNotNull(inputData.getString("token"))
        Timber.tag(TAG).i("Updating device token...")
        return when (val result = loginRepository.refreshToken(deviceInstanceId)) {
            is ApiResult.ApiSuccess -> {
                val courierId = result.value
                Timber.tag(TAG).i("Device token updated. Device ID: $courierId")
                Result.success()
            }
            is ApiResult.ApiFailure -> {
                // Logs the failure on the tagged tree
                c.V0(Timber.tag(TAG), result, "Error on sending device instance id")
                Result.failure()
            }
        }
    }

    companion object {
        internal const val TAG = "SendNewFirebaseTokenWorker"
    }
}
