package app.order.details.mapper

import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale

class OrderPickUpTimeMapper {

    private val modernTimeFormat by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
    }

    private val legacyTimeFormat by lazy(LazyThreadSafetyMode.NONE) {
        SimpleDateFormat("HH:mm", Locale.getDefault())
    }
}
