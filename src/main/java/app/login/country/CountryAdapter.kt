/*
 * Lists supported countries in a RecyclerView, one text row per country. Each row shows the name,
 * the phone prefix and a flag on its left. CountryDiffCallback decides which rows change when a
 * new list is submitted. A tap builds a CountryClickListener that looks up the tapped item and
 * passes it to onItemClickListener.
 */
package app.login.country

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.BindingViewHolder
import app.ui.binding.ItemCountryBinding

class CountryAdapter(val onItemClickListener: (countryItem: CountryItemState) -> Unit) :
    ListAdapter<CountryItemState, RecyclerView.ViewHolder>(CountryDiffCallback()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCountryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as BindingViewHolder<ItemCountryBinding>) {
            val item: CountryItemState = getItem(position)
            // For example, name Greece with phoneCode 30 shows as "Greece (+30)".
            binding.subtitleText.text = "${item.name} (+${item.supportedCountry.phoneCode})"
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(item.flag, 0, 0, 0)
            // bindingAdapterPosition is read when the tap happens, not at bind time. A row that
            // moved after binding still resolves to its current item, and NO_POSITION is filtered
            // by the listener.
            binding.subtitleText.setOnClickListener { view -> CountryClickListener(this@CountryAdapter, bindingAdapterPosition).onClick(view) }
        }
    }
}
