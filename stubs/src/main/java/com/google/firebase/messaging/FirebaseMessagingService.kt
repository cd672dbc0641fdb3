// Stands in for Firebase Messaging's FirebaseMessagingService (a plain stand-in: no Play services here): a Service
// whose subclasses get each push in onMessageReceived and each new push token in onNewToken.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
