// Stand-in for AndroidX Paging's LoadStateAdapter under its obfuscated name: one item showing the load state d
// while z(d) says so; B onCreateViewHolder, A onBindViewHolder, j notifyItemChanged, a_5 the adapter's
// observers (e notifyItemRangeInserted, f notifyItemRangeRemoved).
package u.t

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class d0_2<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var d: c0_2 = c0_2.c(false)

    val a_5 = Observers()

    inner class Observers {
        fun e(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)

        fun f(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
    }

    abstract fun B(parent: ViewGroup, loadState: c0_2): VH

    abstract fun A(holder: VH, loadState: c0_2)

    open fun z(loadState: c0_2): Boolean = loadState is c0_2.b || loadState is c0_2.a

    fun j(position: Int) = notifyItemChanged(position)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = B(parent, d)

    final override fun onBindViewHolder(holder: VH, position: Int) = A(holder, d)

    override fun getItemCount(): Int = if (z(d)) 1 else 0
}
