/*
 * Click handler bound to one SupportBotUris option: every click passes that option to
 * SupportFragment.onSupportChannelClicked, whichever view was clicked.
 */
package app.courier.menu.support.listeners

import android.view.View
import k.a.a.a.x.balance.bot.SupportBotUris
import ua.obdavo.app.courier.ui.menu.support.SupportFragment

internal class SupportOptionTapListener(
    private val fragment: SupportFragment,
    private val option: SupportBotUris
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onSupportChannelClicked(option)
    }
}
