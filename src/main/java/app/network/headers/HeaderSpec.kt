/*
 * One header name and value. unsafeNonAscii defaults to false and is set only for User-Agent by
 * CommonHttpHeadersProvider.
 */
package app.network.headers

data class HeaderSpec(
    val name: String,
    val value: String,
    val unsafeNonAscii: Boolean = false
)
