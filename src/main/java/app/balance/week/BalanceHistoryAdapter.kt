/*
 * Paged list adapter that shows one WeekTotal per row in a WeekSummaryHolder. A row whose item is
 * not loaded yet (null) shows a shimmer placeholder that animates only while its matching load
 * state is Loading. A loaded row shows the amount and a date range with an order count. The
 * pager's states must be copied into prependLoadState and appendLoadState, and the rows rebound,
 * before the placeholders reflect them.
 */
package app.balance.week

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.courier.di.dayHistory.WeekTotal
import app.notifications.inflateView
import w.g.c.w.l.h
import ua.obdavo.courier_app.R

internal class BalanceHistoryAdapter : PagingDataAdapter<WeekTotal, WeekSummaryHolder>(diffCallback) {

    /**
     * Both states start as NotLoading, so the placeholders stay static until they are set. They
     * are read only during binding.
     */
    internal var prependLoadState: LoadState = LoadState.NotLoading(false)
    internal var appendLoadState: LoadState = LoadState.NotLoading(false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekSummaryHolder {
        return WeekSummaryHolder(parent.inflateView(R.layout.item_week_summary))
    }

    override fun onBindViewHolder(holder: WeekSummaryHolder, position: Int) {
        val item = getItem(position)
        // Position 0 counts as the head of the list and uses the prepend state. Every other
        // position, including those in the middle, uses the append state.
        val loadState = when(position) {
            0 -> prependLoadState
            else -> appendLoadState
        }

        with(holder.binding) {
            // A null item is a placeholder slot for a page that has not loaded yet.
            if (item == null) {
                shimmerViewContainer.isVisible = true
                // INVISIBLE, unlike GONE, keeps the text views in the layout while the shimmer
                // shows.
                amountTv.visibility = View.INVISIBLE
                descTv.visibility = View.INVISIBLE

                if (loadState is LoadState.Loading) {
                    shimmerViewContainer.showShimmer(true)
                } else {
                    shimmerViewContainer.hideShimmer()
                }
            } else {
                shimmerViewContainer.isGone = true
                amountTv.visibility = View.VISIBLE
                descTv.visibility = View.VISIBLE

                amountTv.text = h.J0(item.total, holder.itemView.context)
                // The template gets the range as "from - to", with both ends in dd.MM form, plus
                // the order count as a string.
                descTv.text = holder.itemView.context.getString(
                    R.string.balance_history_desc_template,
                    with(WeekSummaryHolder.dateFormatter) {
                        "${item.from.format(this)} - ${item.to.format(this)}"
                    },
                    item.orderCount.toString()
                )
            }
        }
    }

    internal companion object {

        /**
         * Items match only when fully equal, so any matched pair is already equal and the content
         * check can return true. A changed field shows up as a removal plus an insertion rather
         * than an update.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<WeekTotal>() {

            override fun areItemsTheSame(oldItem: WeekTotal, newItem: WeekTotal): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: WeekTotal, newItem: WeekTotal): Boolean = true

        }

    }

}
