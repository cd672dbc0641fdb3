/*
 * On any click, asks the owner's listener, if set, for a review.
 */
package app.order.details

import android.view.View

class RestAfterOrderClickListener(
    private val owner: RestAfterOrderItem
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.listener?.onReviewRequested()
    }
}
