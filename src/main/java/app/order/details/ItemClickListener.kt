/*
 * On any click, passes the owner's data to its callback when one is set.
 */
package app.order.details

import android.view.View

class ItemClickListener(
    private val owner: SupportItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.callback?.onDataChanged(owner.data)
    }
}
