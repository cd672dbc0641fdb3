/*
 * Selects the tapped row's app in the adapter and then passes it to the adapter's callback, so the
 * callback sees the selection already updated.
 */
package app.courier.di.map

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.BindingViewHolder

class CourierMapClickListener(
    private val adapter: CourierMapAdapter,
    private val holder: BindingViewHolder<*>,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val position = holder.bindingAdapterPosition
        // A stale or detached holder has no valid item, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION || position >= adapter.currentList.size) {
            return
        }
        val item = adapter.currentList[position]
        adapter.setSelectedCourierMap(item)
        adapter.onItemClickListener.invoke(item)
    }
}
