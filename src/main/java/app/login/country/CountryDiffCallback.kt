/*
 * Tells DiffUtil which country rows match: row identity is full data-class equality, and content
 * equality compares only the name.
 */
package app.login.country

import androidx.recyclerview.widget.DiffUtil

class CountryDiffCallback : DiffUtil.ItemCallback<CountryItemState>() {
    override fun areItemsTheSame(
        oldItem: CountryItemState,
        newItem: CountryItemState
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CountryItemState,
        newItem: CountryItemState
    ): Boolean {
        // Equal items always have equal names, so every pair that passes areItemsTheSame also
        // passes this check.
        return oldItem.name == newItem.name
    }

}
