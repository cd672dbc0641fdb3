/*
 * Main section text plus two check flags; only the additional subtitle is nullable.
 */
package app.courier.detail.coroutines

data class MainInfoSectionUI(
    val title: String,
    val subtitle: String,
    val subtitleAdditional: String?,
    val isVisibleCheckIdUI: Boolean,
    val isCheckedCheckId: Boolean,
)
