package app.courier.main.core.util

import java.util.Calendar
import java.util.Date

/** Whether [first] and [second] fall on the same calendar day (in the device's time zone). */
fun isSameDay(first: Date, second: Date): Boolean {
    val a = Calendar.getInstance().apply { time = first }
    val b = Calendar.getInstance().apply { time = second }
    // Both fields are needed: the same day of year in different years is a different day.
    return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
}
