// Stands in for Firebase Messaging's RemoteMessage under its obfuscated name (w.g.c.v.k0; b() is getData()).
package w.g.c.v

typealias k0 = com.google.firebase.messaging.RemoteMessage
