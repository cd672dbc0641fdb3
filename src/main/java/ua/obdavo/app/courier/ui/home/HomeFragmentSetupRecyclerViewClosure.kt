package ua.obdavo.app.courier.ui.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.courier.core.base.CourierService as HomeFragment

class HomeFragmentSetupRecyclerViewClosure(
    fragment: HomeFragment,
    context: Context
) : LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
