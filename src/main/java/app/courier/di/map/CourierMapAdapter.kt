/*
 * Shows navigation apps as a single-choice radio list whose checked row is selectedPosition, which
 * changes on a tap through CourierMapClickListener or from outside through setSelectedCourierMap.
 */
package app.courier.di.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.courier.order.NavigationApp
import app.ui.binding.ItemCourierMapBinding
import app.ui.common.BindingViewHolder
import ua.obdavo.courier_app.R

class CourierMapAdapter(
    val onItemClickListener: (NavigationApp) -> Unit
) : ListAdapter<NavigationApp, RecyclerView.ViewHolder>(CourierMapDiffCallback()) {
    /**
     * Starts at 0, so the first row shows as checked before any selection is made.
     */
    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BindingViewHolder(ItemCourierMapBinding.bind(inflater.inflate(R.layout.item_courier_map, parent, false)))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BindingViewHolder<ItemCourierMapBinding>
        val binding = holder.binding
        binding.root.setOnClickListener(CourierMapClickListener(this, holder, position))
        val item = currentList[position]
        binding.tvCourierMap.setText(item.labelRes)
        holder.binding.rbCourierMap.isChecked = position == selectedPosition
    }

    fun setSelectedCourierMap(courierMap: NavigationApp) {
        // indexOf gives -1 for an app not in the list, which leaves no row checked.
        val index = currentList.indexOf(courierMap)
        if (selectedPosition != index) {
            selectedPosition = index
            // Rebinds every row so the old one unchecks; for example, moving from 0 to 2 clears
            // row 0 and checks row 2.
            notifyDataSetChanged()
        }
    }
}
