/*
 * Builds a fresh list of six headers for outgoing requests: user agent, app name and version,
 * platform, device ID and language.
 */
package app.network.headers

import java.util.Locale

class CommonHttpHeadersProvider(private val userAgentHeader: String, private val androidId: String) {

    fun buildHeaders(): List<HeaderSpec> {
        // Read on every call, so the header follows the default locale at that moment. language is
        // only the language code, e.g. "de" for a German locale, with no region.
        val locale = Locale.getDefault()
        // Only the User-Agent entry sets unsafeNonAscii. Every other header keeps the default
        // false.
        return listOf(
            HeaderSpec(
                name = "User-Agent",
                value = userAgentHeader,
                unsafeNonAscii = true
            ),
            HeaderSpec(
                name = "X-App-Name",
                value = "courier"
            ),
            HeaderSpec(
                name = "X-App-Version",
                value = "3.31.0"
            ),
            HeaderSpec(
                name = "X-Platform",
                value = "Android"
            ),
            HeaderSpec(
                name = "X-Device-ID",
                value = androidId
            ),
            HeaderSpec(
                name = "Accept-Language",
                value = locale.language
            )
        )
    }
}
