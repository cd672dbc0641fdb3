/*
 * One-shot layout listener that sets horizontal padding on the order tabs. The first tab gets the
 * outer padding on its left, the last tab on its right, and middle tabs get the inner padding on
 * both sides. Vertical padding is left as it was.
 */
package app.courier.ui.detail.pager.progress

import android.view.View
import app.ui.binding.FragmentOrderDetailsPagerBinding
import ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerFragment
import ua.obdavo.courier_app.R

internal class TabPaddingListener(
    private val fragment: OrderDetailsPagerFragment,
    private val binding: FragmentOrderDetailsPagerBinding
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first makes each registration run only once, even though layout changes
        // keep happening.
        v.removeOnLayoutChangeListener(this)
        val tabLayout = binding.tlOrderDetailsTabs
        val tabCount = tabLayout.tabCount
        for (i in (0 until tabCount)) {
            // Tabs that cannot be fetched are skipped.
            val tab = tabLayout.getTabAt(i) ?: continue
            val isFirst = i == 0
            val isLast = i == tabCount - 1
            // With three tabs, tab 0 gets outer left, tab 2 outer right and tab 1 inner on both
            // sides. A single tab is both first and last, so both of its sides get the outer
            // value.
            if (isFirst || isLast) {
                val dp = fragment.resources.getDimensionPixelSize(
                    R.dimen.order_details_tab_horizontal_padding_outer
                )
                if (isFirst) tab.view.setPadding(dp, tab.view.paddingTop, tab.view.paddingRight, tab.view.paddingBottom)
                if (isLast) tab.view.setPadding(tab.view.paddingLeft, tab.view.paddingTop, dp, tab.view.paddingBottom)
            } else {
                val dp = fragment.resources.getDimensionPixelSize(R.dimen.order_details_tab_horizontal_padding_inner)
                tab.view.setPadding(dp, tab.view.paddingTop, dp, tab.view.paddingBottom)
            }
        }
    }
}
