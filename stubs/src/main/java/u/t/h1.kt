// Stand-in for AndroidX Paging's PagingDataAdapter under its obfuscated name, a real (stand-in) PagingDataAdapter:
// r onCreateViewHolder, p onBindViewHolder, A getItem.
package u.t

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.map

abstract class h1<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) : PagingDataAdapter<T, VH>(diffCallback) {

    abstract fun r(parent: ViewGroup, viewType: Int): VH

    abstract fun p(holder: VH, position: Int)

    fun A(position: Int): T? = getItem(position)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = r(parent, viewType)

    final override fun onBindViewHolder(holder: VH, position: Int) = p(holder, position)

    // balance and history: f_3 the load states as u.t.l; addLoadStateListener with an u.t.l listener
    val f_3: kotlinx.coroutines.flow.Flow<l> get() = loadStateFlow.map { l.of(it) }

    @JvmName("addObfuscatedLoadStateListener")
    fun addLoadStateListener(listener: (l) -> Unit) =
        addLoadStateListener { states: androidx.paging.CombinedLoadStates -> listener(l.of(states)) }
}
