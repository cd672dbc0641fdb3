/*
 * Walks dates from a start to an inclusive end, a fixed number of days at a time, so days 1 to 5
 * with a step of 2 give 1, 3 and 5.
 */
package app.date.range

import java.time.LocalDate

class LocalDateIterator(
    startDate: LocalDate,
    endDateInclusive: LocalDate,
    private val stepDays: Long
) : Iterator<LocalDate> {
    private val endDate = endDateInclusive
    private var currentDate = startDate

    override fun hasNext(): Boolean {
        // A start after the end yields nothing, and a step of zero or less never passes the end.
        return currentDate <= endDate
    }

    override fun next(): LocalDate {
        val nextDate = currentDate
        currentDate = currentDate.plusDays(stepDays)
        return nextDate
    }
}
