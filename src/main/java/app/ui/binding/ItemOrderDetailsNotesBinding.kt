// View binding of res/layout/item_order_details_notes.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ua.obdavo.courier_app.R

/**
 * Binds the notes block, a LinearLayout root with one TextView, tvNote.
 */
class ItemOrderDetailsNotesBinding(
    val rootView: LinearLayout,
    val tvNote: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * also hands back the inflated row itself, so bind sees the notes layout even when it is
         * attached to parent; a null parent makes attaching a no-op.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOrderDetailsNotesBinding =
            bind(inflater.inflate(R.layout.item_order_details_notes, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Kotlin's non-null type on root rejects a null from Java callers before the cast.
         */
        @JvmStatic
        fun bind(root: View): ItemOrderDetailsNotesBinding = ItemOrderDetailsNotesBinding(root as LinearLayout, Views.require(root, R.id.tvNote))
    }
}
