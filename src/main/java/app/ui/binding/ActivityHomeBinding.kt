// View binding of res/layout/activity_home.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import ua.obdavo.courier_app.R

/**
 * Holds the root frame and its nav_host container; bind builds one from an inflated view by
 * casting the root to FrameLayout and finding nav_host through Views.require.
 */
class ActivityHomeBinding(
    val rootView: FrameLayout,
    val navHost: FragmentContainerView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHomeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityHomeBinding =
            bind(inflater.inflate(R.layout.activity_home, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(root: View): ActivityHomeBinding = ActivityHomeBinding(root as FrameLayout, Views.require(root, R.id.nav_host))
    }
}
