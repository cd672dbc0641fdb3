/*
 * Payment section text plus an icon resource id; the additional subtitle may be null.
 */
package app.courier.detail.coroutines

data class PaymentSectionUI(
    val title: String,
    val subtitle: String,
    val subtitleAdditional: String?,
    val iconRes: Int,
)
