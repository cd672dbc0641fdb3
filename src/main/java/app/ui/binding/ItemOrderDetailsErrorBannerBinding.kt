// View binding of res/layout/item_order_details_error_banner.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ua.obdavo.courier_app.R

/**
 * Wraps the error banner block, exposing the nested banner as a TitleMessageBinding rather than as
 * raw views.
 */
class ItemOrderDetailsErrorBannerBinding(
    val rootView: LinearLayout,

    val errorBanner: TitleMessageBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemOrderDetailsErrorBannerBinding =
            bind(inflater.inflate(R.layout.item_order_details_error_banner, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * The nested binding is assembled in place from three views, errorBanner, titleText and
         * messageText. Each is looked up from this outer root rather than from the banner view.
         */
        @JvmStatic
        fun bind(root: View): ItemOrderDetailsErrorBannerBinding = ItemOrderDetailsErrorBannerBinding(root as LinearLayout, TitleMessageBinding(Views.require(root, R.id.errorBanner), Views.require(root, R.id.titleText), Views.require(root, R.id.messageText)))
    }
}
