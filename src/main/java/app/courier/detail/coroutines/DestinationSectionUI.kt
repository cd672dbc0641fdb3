/*
 * Immutable value holding a required title and subtitle, compared by value.
 */
package app.courier.detail.coroutines

data class DestinationSectionUI(
    val title: String,
    val subtitle: String,
)
