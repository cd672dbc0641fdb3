/*
 * Lays items out as a vertical, non-reversed list with vertical scrolling always switched off, so
 * the RecyclerView itself never scrolls.
 */
package ua.obdavo.app.courier.ui.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.courier.core.base.CourierService

class HomeFragmentSetupRecyclerViewClosure(
    fragment: CourierService,
    context: Context
) : LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
