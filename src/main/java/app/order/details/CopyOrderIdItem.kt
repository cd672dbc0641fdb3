/*
 * Shows a list item with fixed content whose whole row, when tapped, calls onCommentRequested on
 * the CommentListener passed to apply. k attaches the click listener to the root view, and j has
 * nothing to fill.
 */
package app.order.details

import android.view.View
import androidx.viewbinding.ViewBinding
import app.order.details.items.contract.CommentListener
import app.order.details.items.contract.CommentListenerProvider
import app.base.screen.decor.DecorData
import app.ui.binding.ItemOrderDetailsCopyOrderIdBinding
import ua.obdavo.courier_app.R

class CopyOrderIdItem: w.m.a.l.a<ViewBinding>(ItemTypeIds.copyOrderIdTypeId), CommentListenerProvider {

    var callback: CommentListener? = null

    override fun apply(callback: CommentListener?) {
        this.callback = callback
    }

    override fun k(root: View): ViewBinding {
        val binding = ItemOrderDetailsCopyOrderIdBinding.bind(root)

        binding.root.setOnClickListener(CopyOrderIdClickListener(this))

        return binding
    }

    override fun j(viewBinding: ViewBinding, position: Int) {
        // Static content, nothing to bind
    }

    /**
     * The item holds no data, so any other item counts as matching, whatever its type.
     */
    override fun i(other: w.m.a.h): Boolean = true

    override fun h(): Int =  R.layout.item_order_details_copy_order_id
}
