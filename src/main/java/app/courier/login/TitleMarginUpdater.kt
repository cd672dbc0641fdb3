/*
 * Shows or hides the error banner for a reachability status and moves the login title down to make
 * room when the banner is shown.
 */
package app.courier.login

import android.view.ViewGroup
import app.notifications.makeGone
import app.notifications.makeVisible
import app.reachability.state.ReachabilityStatus
import ua.obdavo.courier_app.R

class TitleMarginUpdater(
    private val banner: ReachabilityStatus,
    private val fragment: LoginFragment,
) {
    fun update() {
        val binding = fragment.requireBinding
        val includedContent = binding.includedContent
        val errorBanner = banner
        val marginDimenResId: Int
        // Only an expired-token error fills and shows the banner; any other status, including
        // other errors, hides it and keeps the normal margin.
        if (errorBanner is ReachabilityStatus.ReachabilityError.TokenExpiredError) {
            marginDimenResId = R.dimen.login_screen_title_margin_top_with_error
            includedContent.titleText.setText(errorBanner.titleRes)
            includedContent.messageText.setText(errorBanner.descriptionRes)
            includedContent.contentLayout.makeVisible()
        } else {
            marginDimenResId = R.dimen.login_screen_title_margin_top
            includedContent.contentLayout.makeGone()
        }
        val view = binding.loginTitle
        // Only the top margin changes, and reassigning layoutParams makes the view lay out again.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val topMargin = fragment.resources.getDimensionPixelSize(marginDimenResId)
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin)
        view.layoutParams = params
    }
}
