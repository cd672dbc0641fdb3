// Stand-in for Firebase's com.google.firebase.FirebaseApp (Firebase is served only from Google's Maven and needs
// Google Play services at run time). The default app is made by initializeApp(context), which the real library's
// FirebaseInitProvider does at start; getInstance() fails until then, as the real one does.
// a() is checkNotDeleted() and d_3 the application context.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(@JvmField val d_3: Context) {

    fun a() {
        // a stand-in app is never deleted
    }

    companion object {
        @Volatile
        private var defaultApp: FirebaseApp? = null

        @JvmStatic
        fun getInstance(): FirebaseApp = defaultApp ?: throw IllegalStateException(
            "Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first."
        )

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp =
            defaultApp ?: FirebaseApp(context.applicationContext ?: context).also { defaultApp = it }
    }
}
