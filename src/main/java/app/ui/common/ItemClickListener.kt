/*
 * Click listener for a list row: it reads the holder's current adapter position, checks that it is
 * valid and within the item count, and passes that item to the adapter's onOrderClick callback
 * when one is set.
 */
package app.ui.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.courier.core.base.HomeOrdersAdapter

class ItemClickListener(
    val adapter: BaseListAdapter<*, *>,
    val viewHolder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val itemPosition = viewHolder.bindingAdapterPosition
        if (itemPosition != RecyclerView.NO_POSITION && itemPosition < adapter.itemCount) {

            (adapter as HomeOrdersAdapter).onOrderClick?.let {
                it((adapter as HomeOrdersAdapter).items[itemPosition])
            }

        }
    }
}
