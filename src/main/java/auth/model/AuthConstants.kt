/*
 * Holds one compile-time constant, DEFAULT_VALUE, which is set to zero.
 */
package auth.model

object AuthConstants {
    const val DEFAULT_VALUE = 0
}
