// Stand-in for Groupie's viewbinding BindableItem (Groupie is not served by the registries here): an item that
// makes its view binding once per view holder (k(), initializeViewBinding) and binds through it (j(), bind).
package w.m.a.l

import android.view.View
import w.m.a.g
import w.m.a.h

abstract class a<T : androidx.viewbinding.ViewBinding>(id: Long) : h(id) {

    abstract fun k(view: View): T

    abstract fun j(viewBinding: T, position: Int)

    class BindingViewHolder<T : androidx.viewbinding.ViewBinding>(val binding: T) : g(binding.root)

    override fun createViewHolder(itemView: View): g = BindingViewHolder(k(itemView))

    @Suppress("UNCHECKED_CAST")
    override fun bind(viewHolder: g, position: Int) = j((viewHolder as BindingViewHolder<T>).binding, position)
}
