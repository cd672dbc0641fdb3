package app.courier.notifications

import com.google.firebase.messaging.FirebaseMessaging

import app.courier.client.core.domain.notifications.MessagingClient

import kotlinx.coroutines.tasks.await

import timber.log.Timber

import w.j.d.e

internal class MessagingClientImpl : MessagingClient {

    override suspend fun deleteMessagingToken(): e<Unit> {
        val result: e<Void> = try {
            e.c(FirebaseMessaging.getInstance().deleteToken().await())
        } catch (t: Throwable) {
            e.b(t)
        }
        if (result is e.c) {
            Timber.d("Token invalidate successful")
        }
        if (result is e.b) {
            Timber.e(result.h, "Token invalidate error")
        }
        return when (result) {
            is e.c -> e.c(Unit)
            is e.b -> result
        }
    }

    override suspend fun getMessagingToken(): e<String> = try {
        e.c(FirebaseMessaging.getInstance().token.await())
    } catch (t: Throwable) {
        e.b(t)
    }

}
