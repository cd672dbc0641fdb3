// Stand-in for AndroidX Paging's PagingDataAdapter under its obfuscated name, a real (stand-in) PagingDataAdapter:
// r onCreateViewHolder, p onBindViewHolder, A getItem.
package u.t

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import u.v.b.o

abstract class h1<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: o.e<T>) : PagingDataAdapter<T, VH>(diffCallback) {

    abstract fun r(parent: ViewGroup, viewType: Int): VH

    abstract fun p(holder: VH, position: Int)

    fun A(position: Int): T? = getItem(position)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = r(parent, viewType)

    final override fun onBindViewHolder(holder: VH, position: Int) = p(holder, position)
}
