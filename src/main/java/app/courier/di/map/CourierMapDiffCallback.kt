/*
 * Matches rows by their label resource and treats them as unchanged only when the whole apps are
 * equal, so two apps that share a label count as one item.
 */
package app.courier.di.map

import androidx.recyclerview.widget.DiffUtil
import app.courier.order.NavigationApp

class CourierMapDiffCallback : DiffUtil.ItemCallback<NavigationApp>() {
    override fun areItemsTheSame(oldItem: NavigationApp, newItem: NavigationApp): Boolean {
        return oldItem.labelRes == newItem.labelRes
    }

    override fun areContentsTheSame(oldItem: NavigationApp, newItem: NavigationApp): Boolean {
        return oldItem == newItem
    }
}
