/*
 * Wraps a single non-null description string in a type compared by value.
 */
package app.courier.detail.coroutines

data class OrderNoteUI(
    val description: String,
)
