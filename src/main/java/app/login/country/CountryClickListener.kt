/*
 * Turns a tapped row's position into its item from the adapter's current list and hands it to the
 * adapter's callback. Taps that report NO_POSITION are ignored.
 */
package app.login.country

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CountryClickListener(val adapter: CountryAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (position != RecyclerView.NO_POSITION) {
            val itemState: CountryItemState = adapter.currentList[position]
            adapter.onItemClickListener.invoke(itemState);
        }
    }
}
