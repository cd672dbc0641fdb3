// Stand-in for AndroidX RecyclerView's ListAdapter under its obfuscated name, a real ListAdapter: h getItemViewType,
// p onBindViewHolder, r onCreateViewHolder, d_3 its AsyncListDiffer (g the current list, b submitList).
package u.v.b

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class t_2<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: o.e<T>) : ListAdapter<T, VH>(diffCallback) {

    val d_3 = Differ()

    inner class Differ {
        val g: List<T> get() = currentList

        fun b(list: List<T>?, commitCallback: Runnable?) = submitList(list, commitCallback)
    }

    open fun h(position: Int): Int = 0

    abstract fun p(holder: VH, position: Int)

    abstract fun r(parent: ViewGroup, viewType: Int): VH

    final override fun getItemViewType(position: Int): Int = h(position)

    final override fun onBindViewHolder(holder: VH, position: Int) = p(holder, position)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = r(parent, viewType)
}
