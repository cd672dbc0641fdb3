package app.courier.detail.coroutines

/**
 * Represents the state of the check ID functionality.
 *
 * @property isVisible indicates if the check ID state is visible.
 * @property requiredCheckId indicates if checking the ID is required.
 * @property checkIdError indicates if there is an error in the check ID process.
 * @property checked indicates if the ID is marked as checked.
 */
data class CheckIdState(
    val isVisible: Boolean,
    val requiredCheckId: Boolean,
    val checkIdError: Boolean,
    val checked: Boolean
) {
}
