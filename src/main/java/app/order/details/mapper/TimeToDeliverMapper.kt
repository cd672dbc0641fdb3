/*
 * Formats a Date as 24-hour "HH:mm" time in the default locale, for example 14:05.
 */
package app.order.details.mapper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeToDeliverMapper {

    /**
     * Created lazily without locking, so the formatter is meant for a single thread.
     */
    private val dateFormat by lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }

    fun formatTime(from: Date): String {
        return dateFormat.format(from)
    }
}
