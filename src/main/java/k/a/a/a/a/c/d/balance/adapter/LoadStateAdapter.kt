/*
 * Shows a fixed item_load_state row for load states: B inflates it into a LoadStateViewHolder and
 * A binds nothing, so the row never changes with the state.
 */
package k.a.a.a.a.c.d.balance.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.notifications.inflateView
import u.t.c0_2
import u.t.d0_2
import ua.obdavo.courier_app.R

class LoadStateAdapter : d0_2<RecyclerView.ViewHolder>() {

    override fun B(parent: ViewGroup, loadState: c0_2): RecyclerView.ViewHolder {
        return LoadStateViewHolder(parent, parent.inflateView(R.layout.item_load_state))
    }

    override fun A(holder: RecyclerView.ViewHolder, loadState: c0_2) {
    }

    /**
     * Only state c0_2.b produces the row; every other state gives false.
     */
    override fun z(loadState: c0_2): Boolean {
        return loadState is c0_2.b
    }

    class LoadStateViewHolder(group: ViewGroup, view: View) : RecyclerView.ViewHolder(view)
}
