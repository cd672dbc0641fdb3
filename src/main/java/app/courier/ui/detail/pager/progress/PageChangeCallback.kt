/*
 * Writes the position of every selected page into the view model's pendingPosition field.
 */
package app.courier.ui.detail.pager.progress

import androidx.viewpager2.widget.ViewPager2
import ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerFragment

internal class PageChangeCallback(private val fragment: OrderDetailsPagerFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.viewModel.pendingPosition = position
    }
}
