/*
 * Separates an explicit true or false answer from no answer at all.
 */
package app.courier.detail.coroutines

sealed class CheckState {
    data class Checked(val checked: Boolean) : CheckState()
    object Unchecked : CheckState()
}
