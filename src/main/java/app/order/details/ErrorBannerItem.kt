/*
 * Shows a reachability error as a banner item whose title and message come from the error's string
 * resources. k only creates the binding, and j reaches into the nested errorBanner binding to set
 * both texts from titleRes and descriptionRes.
 */
package app.order.details

import android.view.View
import androidx.viewbinding.ViewBinding
import app.reachability.state.ReachabilityStatus.ReachabilityError
import app.ui.binding.ItemOrderDetailsErrorBannerBinding
import ua.obdavo.courier_app.R

/**
 * UI representation of order details error banner
 */
class ErrorBannerItem(val errorBanner: ReachabilityError) : w.m.a.l.a<ViewBinding>(ItemTypeIds.errorBannerTypeId) {

    override fun k(root: View): ViewBinding {
        return ItemOrderDetailsErrorBannerBinding.bind(root)
    }

    override fun j(viewBinding: ViewBinding, position: Int) {
        val binding = (viewBinding as ItemOrderDetailsErrorBannerBinding).errorBanner

        binding.titleText.setText(errorBanner.titleRes)
        binding.messageText.setText(errorBanner.descriptionRes)
    }

    /**
     * Two banners match only when both are ErrorBannerItem and their errors are equal.
     */
    override fun i(other: w.m.a.h): Boolean {
        other as? ErrorBannerItem ?: return false

        return errorBanner == other.errorBanner
    }

    override fun h(): Int = R.layout.item_order_details_error_banner
}
