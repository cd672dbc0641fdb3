/*
 * Forwards a click on one option row to its owner's current listener, with that row's position.
 */
package app.dialog.choice.item

import android.view.View

class OptionClickListener(
    private val owner: SingleChoiceOptionItem,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The listener is read at click time, so a later apply on the owner takes effect without
        // rebinding.
        owner.listener?.onOptionSelected(position)
    }
}
