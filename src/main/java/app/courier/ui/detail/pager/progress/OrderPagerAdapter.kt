/*
 * Supplies one order detail fragment per page, created from that page's order id, and uses the
 * order id as the stable item id. When the page list is replaced, fragments for ids still present
 * can be kept and the others dropped.
 */
package app.courier.ui.detail.pager.progress

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.courier.detail.coroutines.OrderDetailFragment as OrderProgressContentFragment

class OrderPagerAdapter(
    fragment: Fragment,
    pages: List<OrderDetailsPageInfo>
) : FragmentStateAdapter(fragment) {

    val pages: MutableList<OrderDetailsPageInfo> = pages.toMutableList()

    override fun getItemId(position: Int): Long {
        // Positions outside the list map to -1 instead of throwing.
        return pages.getOrNull(position)?.orderId ?: -1L
    }

    override fun containsItem(itemId: Long): Boolean {
        return pages.any { it.orderId == itemId }
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun createFragment(position: Int): Fragment {
        return OrderProgressContentFragment.newInstance(pages[position].orderId)
    }
}
