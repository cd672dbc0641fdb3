/*
 * Forwards a row click with its icon item to the row's listener, if one is set.
 */
package k.a.a.a.a.l.item

import android.view.View

internal class ProfileItemClickListener(private val owner: ProfileRowItem) : View.OnClickListener {

    override fun onClick(view: View) {
        owner.listener?.onAction(owner.data)
    }
}
