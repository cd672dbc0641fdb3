// Stand-in for Groupie's viewbinding BindableItem under its own name (Groupie is not served by the registries
// here): an item of the stand-in adapter w.m.a.e that makes its view binding once per view holder
// (initializeViewBinding) and binds through it.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item
import w.m.a.g

abstract class BindableItem<T : ViewBinding>(id: Long) : w.m.a.h(id) {

    abstract fun getLayout(): Int

    abstract fun initializeViewBinding(view: View): T

    abstract fun bind(viewBinding: T, position: Int)

    open fun isSameAs(other: Item<*>): Boolean = other.h() == h() && other.id == id

    class BindingViewHolder<T : ViewBinding>(val binding: T) : g(binding.root)

    override fun h(): Int = getLayout()

    override fun createViewHolder(itemView: View): g = BindingViewHolder(initializeViewBinding(itemView))

    @Suppress("UNCHECKED_CAST")
    override fun bind(viewHolder: g, position: Int) = bind((viewHolder as BindingViewHolder<T>).binding, position)
}
