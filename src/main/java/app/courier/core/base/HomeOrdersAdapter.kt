/*
 * List adapter for home-screen orders: each row inflates an order-item binding and fills it from
 * the HomeOrderUI at the same position, with a rounded background image loaded by Coil.
 */
package app.courier.core.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.ItemOrderBinding
import app.ui.common.BaseListAdapter
import app.ui.common.BindingViewHolder
import app.ui.common.ItemClickListener
import coil.load
import coil.transform.RoundedCornersTransformation
import m.a.a.a.v0.m.n1.c
import ua.obdavo.courier_app.R

class HomeOrdersAdapter(
    var onOrderClick: (HomeOrderUI) -> Unit
) : BaseListAdapter<HomeOrderUI, BindingViewHolder<ViewBinding>>() {

    fun getItem(position: Int): HomeOrderUI = items[position]

    /**
     * Uses the order's own id as the row id, so a row is identified by its order rather than by
     * its position.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    /**
     * Only one view type exists, which is what lets onBindViewHolder cast every binding to
     * ItemOrderBinding.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the view itself.
        return BindingViewHolder(
            ItemOrderBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewBinding>, position: Int) {
        // The listener is set again on every bind, so a recycled holder never keeps the one from
        // its previous row.
        holder.itemView.setOnClickListener(ItemClickListener(this, holder))

        val item = getItem(position)
        with(holder.binding as ItemOrderBinding) {
            tvOrderId.text = item.orderId
            tvOrderProgressTitle.text = item.progressTitle
            tvOrderProgress.progress = item.progress
            ivOrderBackground.load(R.drawable.bg_order_item) {
                // Same rounding on all four corners
                val radius = c.w0(8f)
                transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            }
        }
    }
}
