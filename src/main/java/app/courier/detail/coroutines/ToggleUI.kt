/*
 * Holds a toggle's display state: checked value, error flag, string-resource title and id.
 */
package app.courier.detail.coroutines

import androidx.annotation.StringRes

data class ToggleUI(
    val isChecked: Boolean,
    val showError: Boolean,
    @StringRes val title: Int,
    val id: Long
)
