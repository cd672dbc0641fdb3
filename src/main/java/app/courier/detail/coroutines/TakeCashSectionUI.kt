/*
 * Holds a section's three text lines; the additional subtitle may be null.
 */
package app.courier.detail.coroutines

data class TakeCashSectionUI(
    val title: String,
    val subtitle: String,
    val subtitleAdditional: String?
)
