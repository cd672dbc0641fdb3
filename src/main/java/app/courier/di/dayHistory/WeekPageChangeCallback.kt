/*
 * Updates the fragment's navigation on each pager page change, and hides secondImage on the last
 * page while showing it on every other page.
 */
package app.courier.di.dayHistory

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.RefreshPagerBinding

class WeekPageChangeCallback(
    private val binding: RefreshPagerBinding,
    private val fragment: WeekBalanceFragment,
    private val navBinding: RefreshPagerBinding
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.updateNavigation(binding)
        // With 3 items, position 2 hides it.
        navBinding.secondImage.visibility = if (position == fragment.historyAdapter!!.itemCount - 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
