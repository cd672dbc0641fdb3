/*
 * Makes a closed date range iterable, and each iterator() call starts a fresh walk that moves one
 * day per step by default.
 */
package app.date.range

import java.time.LocalDate
import kotlin.ranges.ClosedRange

class LocalDateRange(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    private val stepDays: Long = 1
) : Iterable<LocalDate>, ClosedRange<LocalDate> {

    override fun iterator(): Iterator<LocalDate> {
        return LocalDateIterator(start, endInclusive, stepDays)
    }
}
