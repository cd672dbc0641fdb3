/*
 * Provides two 24-hour "HH:mm" formatters in the default locale, one java.time and one
 * SimpleDateFormat, each created on first use.
 */
package app.order.details.mapper

import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale

class OrderPickUpTimeMapper {

    /**
     * NONE mode skips locking, so these fields are meant for a single thread.
     */
    val timeFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
    }

    val dateFormat by lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }
}
