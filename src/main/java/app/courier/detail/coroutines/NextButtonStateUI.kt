/*
 * Button state that defaults to disabled and visible, with no text resource (null).
 */
package app.courier.detail.coroutines

data class NextButtonStateUI(
    val isEnabled: Boolean = false,
    val isVisible: Boolean = true,
    val textId: Int? = null,
)
