// Stand-in for AndroidX Paging 3's PagingDataAdapter (androidx.paging is not on Maven Central): a RecyclerView
// adapter showing the items of the PagingData last submitted; reading an item near either end asks its loader
// for the next page.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private var shown = PageSnapshot<T>(emptyList(), CombinedLoadStates(LoadState.Loading, LoadState.Loading, LoadState.Loading))
    private val items get() = shown.items
    private var loader: PageLoader<T>? = null
    private val loadStates = MutableStateFlow<CombinedLoadStates?>(null)

    val loadStateFlow: Flow<CombinedLoadStates> = loadStates.filterNotNull()

    /** Shows [pagingData]'s items as they load; call it on the main thread. Suspends while they are shown. */
    suspend fun submitData(pagingData: PagingData<T>) {
        loader = pagingData.loader
        var first = true
        pagingData.loader.snapshots.collect { snapshot ->
            val old = shown
            shown = snapshot
            if (first) notifyDataSetChanged() else notifyChange(old, snapshot)
            first = false
            loadStates.value = snapshot.loadStates
            loadStateListeners.forEach { it(snapshot.loadStates) }
        }
    }

    // as Paging's presenter: a page before or after takes the place of the placeholders next to the loaded items
    // (changed) and the rest is inserted at that end, so that a pager keeps showing the item it showed
    private fun notifyChange(old: PageSnapshot<T>, new: PageSnapshot<T>) {
        val grown = new.items.size - old.items.size
        val loaded = (new.items.size - new.before - new.after) - (old.items.size - old.before - old.after)
        when (new.loadType) {
            null -> Unit
            LoadType.PREPEND -> {
                val changed = minOf(old.before, loaded)
                if (grown > 0) notifyItemRangeInserted(0, grown) else notifyItemRangeRemoved(0, -grown)
                notifyItemRangeChanged(grown + old.before - changed, changed)
            }
            LoadType.APPEND -> {
                notifyItemRangeChanged(old.items.size - old.after, minOf(old.after, loaded))
                if (grown > 0) notifyItemRangeInserted(old.items.size, grown)
                else notifyItemRangeRemoved(new.items.size, -grown)
            }
            // This stub never uses diffCallback and redraws the whole list on refresh, unlike
            // Paging, which diffs the old and new items with it.
            LoadType.REFRESH -> notifyDataSetChanged()
        }
    }

    protected fun getItem(position: Int): T? {
        // told after the bind, as Paging's differ does: a page loaded at once would change the list mid-layout
        loader?.let { android.os.Handler(android.os.Looper.getMainLooper()).post { it.hint(position) } }
        return items[position]
    }

    /** The item at [index] without asking for more pages. */
    fun peek(index: Int): T? = items[index]

    fun retry() {
        loader?.retry()
    }

    fun refresh() {
        loader?.refresh()
    }

    override fun getItemCount(): Int = items.size

    // balance and history: Paging's addLoadStateListener (told the current states at once, then each change)
    private val loadStateListeners = mutableListOf<(CombinedLoadStates) -> Unit>()

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners += listener
        loadStates.value?.let(listener)
    }
}
