/*
 * View holder that keeps a view binding and uses the binding's root as its item view.
 */
package app.ui.common

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<B : ViewBinding>(
    val binding: B
) : RecyclerView.ViewHolder(binding.root)
