/*
 * Holds a ContentResolver; PulsingButtonDrawable reads the global animator duration scale through
 * it.
 */
package app.courier.ui.home.pulse

import android.content.ContentResolver

internal class ContentResolverHolder(val contentResolver: ContentResolver)
