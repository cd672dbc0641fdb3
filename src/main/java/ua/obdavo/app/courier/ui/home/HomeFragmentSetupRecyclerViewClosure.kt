package ua.obdavo.app.courier.ui.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class HomeFragmentSetupRecyclerViewClosure(
    fragment: HomeFragment,
    context: Context
) : LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
