// View binding of res/layout/item_order_details_preparation_progress.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ua.obdavo.courier_app.R

/**
 * Binds the preparation progress block: a cpiProgress of type w.g.a.c.a0.c, a mark ImageView and a
 * title TextView under a LinearLayout root.
 */
class ItemOrderDetailsPreparationProgressBinding(
    val rootView: LinearLayout,
    val cpiProgress: w.g.a.c.a0.c,
    val ivMark: ImageView,
    val tvTitle: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates against parent for its layout params without attaching, then adds the row only
         * when attachToParent is true and parent exists.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOrderDetailsPreparationProgressBinding =
            bind(inflater.inflate(R.layout.item_order_details_preparation_progress, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * Three lookups follow the root cast, in the order of the constructor's parameters.
         */
        @JvmStatic
        fun bind(root: View): ItemOrderDetailsPreparationProgressBinding = ItemOrderDetailsPreparationProgressBinding(root as LinearLayout, Views.require(root, R.id.cpiProgress), Views.require(root, R.id.ivMark), Views.require(root, R.id.tvTitle))
    }
}
