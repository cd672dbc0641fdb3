// Stands in for Firebase Analytics KTX's com.google.firebase.analytics.ktx.AnalyticsKt (obfuscated w.g.c.k.b.a):
// a holds the shared FirebaseAnalytics made by Firebase.analytics, b is the lock it is made under.
package w.g.c.k.b

import com.google.firebase.analytics.FirebaseAnalytics

object a {
    @JvmField
    @Volatile
    var a: FirebaseAnalytics? = null

    @JvmField
    val b = Any()
}
