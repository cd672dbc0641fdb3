// View binding of res/layout/fragment_order_details_pager.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import ua.obdavo.courier_app.R

/**
 * Binds the order details pager layout: tabs, a ViewPager2, and a toolbar held through a
 * RootViewBinding wrapper rather than as a bare view. Java code reads the vals as getters.
 */
class FragmentOrderDetailsPagerBinding(
    val rootView: LinearLayout,
    val tlOrderDetailsTabs: TabLayout,
    val vpOrderDetailsPager: ViewPager2,
    val toolbarLayout: RootViewBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * A null parent is allowed here. The safe call then skips addView, so nothing is attached
         * even when attachToParent is true.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOrderDetailsPagerBinding =
            bind(inflater.inflate(R.layout.fragment_order_details_pager, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * The type Views.require yields for toolbarLayout is inferred from what the
         * RootViewBinding constructor takes.
         */
        @JvmStatic
        fun bind(root: View): FragmentOrderDetailsPagerBinding = FragmentOrderDetailsPagerBinding(root as LinearLayout, Views.require(root, R.id.tlOrderDetailsTabs), Views.require(root, R.id.vpOrderDetailsPager), RootViewBinding(Views.require(root, R.id.toolbarLayout)))
    }
}
