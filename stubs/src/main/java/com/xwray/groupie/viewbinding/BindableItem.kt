// Stand-in for Groupie's viewbinding BindableItem under its own name (Groupie is not served here): the
// stand-in w.m.a.l.a with Groupie's member names.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

abstract class BindableItem<T : ViewBinding>(id: Long) : w.m.a.l.a<T>(id) {

    abstract fun getLayout(): Int

    abstract fun initializeViewBinding(view: View): T

    abstract fun bind(viewBinding: T, position: Int)

    open fun isSameAs(other: Item<*>): Boolean = false

    override fun h(): Int = getLayout()

    override fun k(view: View): T = initializeViewBinding(view)

    override fun j(viewBinding: T, position: Int) = bind(viewBinding, position)

    override fun i(other: w.m.a.h): Boolean = isSameAs(other)
}
