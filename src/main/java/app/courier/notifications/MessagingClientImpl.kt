package app.courier.notifications

import com.google.firebase.messaging.FirebaseMessaging

import k.a.a.a.x.notifications.SupportDataSource as MessagingClient

import kotlinx.coroutines.tasks.await

import timber.log.Timber

import app.model.Result as e

internal class MessagingClientImpl : MessagingClient {

    override suspend fun deleteMessagingToken(): e<Unit> {
        val result: e<Void> = try {
            e.Success(FirebaseMessaging.getInstance().deleteToken().await())
        } catch (t: Throwable) {
            e.Failure(t)
        }
        if (result is e.Success) {
            Timber.d("Token invalidate successful")
        }
        if (result is e.Failure) {
            Timber.e(result.throwable, "Token invalidate error")
        }
        return when (result) {
            is e.Success -> e.Success(Unit)
            is e.Failure -> result
        }
    }

    override suspend fun getMessagingToken(): e<String> = try {
        e.Success(FirebaseMessaging.getInstance().token.await())
    } catch (t: Throwable) {
        e.Failure(t)
    }

}
