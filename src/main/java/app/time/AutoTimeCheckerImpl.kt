/*
 * Reports auto time as enabled only when the stored auto_time string is exactly "1". A missing
 * setting reads as null and so yields false.
 */
package app.time

import android.content.Context
import android.provider.Settings

class AutoTimeCheckerImpl(private val context: Context) : AutoTimeChecker {

    override fun isAutoTimeEnabled(): Boolean {
        return Settings.System.getString(context.contentResolver, "auto_time") == "1"
    }
}
