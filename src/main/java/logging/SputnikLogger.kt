/*
 * A function object that logs each given message to Timber at debug level.
 */
package logging

import timber.log.Timber

object SputnikLogger : (String) -> Unit {
    override fun invoke(message: String) = Timber.tag("ESputnikPushRepository").d(message)
}
