// Stand-in for Groupie's GroupAdapter (Groupie is not served by the registries here): a RecyclerView adapter
// over a list of items, each item's layout its view type.
package w.m.a

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class e<VH : g> : RecyclerView.Adapter<VH>() {

    private var items: List<h> = emptyList()

    /** Puts [newItems] in place of the list's items, then calls [onUpdated]; the update is done at once. */
    fun updateAsync(newItems: List<h>, detectMoves: Boolean, onUpdated: (() -> Unit)?) {
        // detectMoves is ignored and every row is redrawn at once. Groupie diffs the lists in the
        // background first.
        items = newItems.toList()
        notifyDataSetChanged()
        onUpdated?.invoke()
    }

    override fun getItemCount(): Int = items.size

    // as Groupie: the holder for a view type is made by the item last asked for its type (the one to be shown)
    private var lastItemForViewType: h? = null

    override fun getItemViewType(position: Int): Int = items[position].also { lastItemForViewType = it }.h()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val item = lastItemForViewType?.takeIf { it.h() == viewType } ?: items.first { it.h() == viewType }
        return item.createViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) as VH
    }

    override fun onBindViewHolder(holder: VH, position: Int) = items[position].bind(holder, position)

    // order details: update (as updateAsync) and the item's own id as the row id
    fun B(newItems: List<h>, detectMoves: Boolean, onUpdated: (() -> Unit)?) = updateAsync(newItems, detectMoves, onUpdated)

    override fun getItemId(position: Int): Long = items[position].id
}
