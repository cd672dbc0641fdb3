/*
 * Shows one order note's description as a list item. k only creates the binding, and j copies the
 * description into tvNote each time the item is shown.
 */
package app.order.details

import android.view.View
import androidx.viewbinding.ViewBinding
import app.courier.detail.coroutines.OrderNoteUI
import app.ui.binding.ItemOrderDetailsNotesBinding
import ua.obdavo.courier_app.R

/**
 * UI representation of order notes sections
 */
class OrderNotesItem(
    val orderNote: OrderNoteUI
): w.m.a.l.a<ViewBinding>(ItemTypeIds.notesTypeId) {

    override fun h(): Int = R.layout.item_order_details_notes

    /**
     * Matches only another OrderNotesItem whose note is equal.
     */
    override fun i(other: w.m.a.h): Boolean {
        other as? OrderNotesItem ?: return false

        return orderNote == other.orderNote
    }

    override fun k(root: View): ViewBinding {
        return ItemOrderDetailsNotesBinding.bind(root)
    }

    override fun j(viewBinding: ViewBinding, position: Int) {
        val binding = viewBinding as ItemOrderDetailsNotesBinding
        binding.tvNote.text = orderNote.description
    }
}
