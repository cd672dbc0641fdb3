// View binding of res/layout/fragment_order_detail.xml (written for this build as Android's view binding would make it).
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import ua.obdavo.courier_app.R

/**
 * The primary constructor's vals are the view references, filled by bind from the ids of the same
 * names. Java code reads them as getters.
 */
class FragmentOrderDetailBinding(
    val rootView: LinearLayout,
    val rvOrderDetails: RecyclerView,
    val btnNextState: MaterialButton,
    val spinKit: ProgressBar,
    val groupBottom: FrameLayout,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOrderDetailBinding =
            bind(inflater.inflate(R.layout.fragment_order_detail, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * The cast fails with ClassCastException if the root is not a LinearLayout. The types of
         * the other four lookups come from the constructor parameters they fill.
         */
        @JvmStatic
        fun bind(root: View): FragmentOrderDetailBinding = FragmentOrderDetailBinding(root as LinearLayout, Views.require(root, R.id.rvOrderDetails), Views.require(root, R.id.btnNextState), Views.require(root, R.id.spinKit), Views.require(root, R.id.groupBottom))
    }
}
