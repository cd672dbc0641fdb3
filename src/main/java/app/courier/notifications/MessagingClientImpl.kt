/*
 * Wraps the Firebase Messaging token calls into Result values instead of letting their exceptions
 * escape.
 */
package app.courier.notifications

import com.google.firebase.messaging.FirebaseMessaging

import k.a.a.a.x.notifications.SupportDataSource as MessagingClient

import kotlinx.coroutines.tasks.await

import timber.log.Timber

import app.model.Result

internal class MessagingClientImpl : MessagingClient {

    override suspend fun deleteMessagingToken(): Result<Unit> {
        // Any throwable from getInstance or the task becomes a Failure, which is logged and
        // returned as is. A success is logged and re-wrapped as Unit.
        val result: Result<Void> = try {
            Result.Success(FirebaseMessaging.getInstance().deleteToken().await())
        } catch (t: Throwable) {
            Result.Failure(t)
        }
        if (result is Result.Success) {
            Timber.d("Token invalidate successful")
        }
        if (result is Result.Failure) {
            Timber.e(result.throwable, "Token invalidate error")
        }
        return when (result) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> result
        }
    }

    /**
     * Uses the same wrapping but does no logging. It returns the awaited token string or the
     * caught throwable.
     */
    override suspend fun getMessagingToken(): Result<String> = try {
        Result.Success(FirebaseMessaging.getInstance().token.await())
    } catch (t: Throwable) {
        Result.Failure(t)
    }

}
