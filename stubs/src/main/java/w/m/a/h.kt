// Stand-in for Groupie's Item (Groupie is not served by the registries here): one row of a list, with its
// layout (h()), the view holder made from that layout, and how it binds.
package w.m.a

import android.view.View

abstract class h(val id: Long) {
    /** The item's layout (getLayout). */
    abstract fun h(): Int

    open fun createViewHolder(itemView: View): g = g(itemView)

    abstract fun bind(viewHolder: g, position: Int)

    // isSameAs
    open fun i(other: h): Boolean = false
}
