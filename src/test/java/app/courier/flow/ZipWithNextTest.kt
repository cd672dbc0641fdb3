/*
 * Tests for the zipWithNext flow operator: each emitted value is paired with the one before it,
 * and a flow of fewer than two values emits nothing.
 */
package app.courier.flow

import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ZipWithNextTest {

    @Test
    fun pairsEachValueWithTheOneBefore() = runBlocking {
        val pairs = flowOf(false, true, null, true).zipWithNext { previous, current -> previous to current }.toList()

        // Four inputs give three pairs, and null travels through as an ordinary value.
        assertEquals(listOf(false to true, true to null, null to true), pairs)
    }

    @Test
    fun emitsNothingBeforeTheSecondValue() = runBlocking {
        assertEquals(emptyList<String>(), flowOf(1).zipWithNext { a, b -> "$a$b" }.toList())
        assertEquals(emptyList<String>(), emptyFlow<Int>().zipWithNext { a, b -> "$a$b" }.toList())
    }
}
