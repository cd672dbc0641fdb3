// Stands in for Firebase Messaging's RemoteMessage (a plain stand-in: Firebase is not on Maven Central and needs
// Google Play services): a push's data payload.
package com.google.firebase.messaging

open class RemoteMessage(val data: Map<String, String>)
