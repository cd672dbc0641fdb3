/*
 * Builds each tab's title from its page's display id. The id is split before its last four
 * characters, the two parts are styled with a normal and a highlight text appearance, and a thin
 * space separates them. Positions outside the page list get no text.
 */
package app.courier.ui.detail.pager.progress

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerFragment
import ua.obdavo.courier_app.R

internal class TabTitleConfigurator(
    private val fragment: OrderDetailsPagerFragment,
    private val state: OrderDetailsPagerState.OrderDetailsPagerScreenModel
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = if (position !in state.pages.indices) {
            null
        } else {
            // Throws if the title mapper has not been injected yet
            fragment.orderTabTitleMapper
            val context = fragment.requireContext()
            val uiId = state.pages[position].orderUiId
            // The last four characters of the id are highlighted
            val short = uiId.substring(startIndex = 0, endIndex = uiId.length - 4)
            val tail = uiId.substring(startIndex = uiId.length - 4, endIndex = uiId.length)
            // The finished builder is copied into an immutable SpannedString before it is set as
            // the tab text.
            SpannableStringBuilder().apply {
                // Arguments are evaluated left to right, so length is read before append; append
                // returns the builder, so its length is the span end, and the span covers exactly
                // the appended part.
                setSpan(
                    TextAppearanceSpan(context, R.style.TextAppearance_ObdavoCourier_OrderTabTitle_Normal),
                    length,
                    append(short).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The thin space falls between the two spans and takes neither style.
                append('\u2009')
                setSpan(
                    TextAppearanceSpan(context, R.style.TextAppearance_ObdavoCourier_OrderTabTitle_Highlight),
                    length,
                    append(tail).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.let { SpannedString(it) }
        }
    }
}
