/*
 * Adapter base whose item count is the size of its mutable items list; it also holds an optional
 * item click callback that callers may set.
 */
package app.ui.common

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(
    val items: MutableList<T> = mutableListOf(),
    var onItemClick: ((T) -> Unit)? = null
) : RecyclerView.Adapter<VH>() {

    override fun getItemCount(): Int {
        return items.size
    }
}
