package com.core.common.coroutines.util

import kotlinx.coroutines.delay

/** How long a state must last to count as stable. */
const val STABLE_PERIOD_MILLIS = 2_000L

/** Waits [periodMillis]; true when the caller was not cancelled meanwhile (as transformLatest does on a new value). */
suspend fun awaitStable(periodMillis: Long = STABLE_PERIOD_MILLIS): Boolean {
    delay(periodMillis)
    return true
}
