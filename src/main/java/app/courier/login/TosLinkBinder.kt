/*
 * Tapping the error view opens the terms link in a browser; a null link makes taps do nothing.
 */
package app.courier.login

import app.notifications.browse

class TosLinkBinder(
    private val fragment: LoginFragment,
    private val url: String?,
) {
    fun bind() {
        fragment.requireBinding.errorView.setOnClickListener {
            url?.let { link ->
                fragment.requireActivity().browse(link)
            }
        }
    }
}
