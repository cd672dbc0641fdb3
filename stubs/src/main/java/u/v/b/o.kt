// Stand-in for AndroidX RecyclerView's DiffUtil under its obfuscated name: o.e is DiffUtil.ItemCallback
// (a areContentsTheSame, b areItemsTheSame), a real one.
package u.v.b

import androidx.recyclerview.widget.DiffUtil

abstract class o private constructor() {

    abstract class e<T : Any> : DiffUtil.ItemCallback<T>() {
        abstract fun a(oldItem: T, newItem: T): Boolean

        abstract fun b(oldItem: T, newItem: T): Boolean

        final override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = a(oldItem, newItem)

        final override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = b(oldItem, newItem)
    }
}
