/*
 * Turns a click on the switch into onToggleChanged for the owner's id. It passes the inverse of
 * the switch's current checked state as the requested value.
 */
package app.order.details

import android.view.View
import app.ui.binding.ItemOrderDetailsToggleBinding

class ToggleClickListener(
    private val binding: ItemOrderDetailsToggleBinding,
    private val owner: ToggleItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.callback?.onToggleChanged(
            id = owner.data.id,
            isCheckedNewValue = !binding.toggle.isChecked
        )
    }
}
