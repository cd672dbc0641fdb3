package app.ui.host

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The component on which a permission request stands. A host component can be either Activity or Fragment.
 *
 */
sealed class HostComponent(val context: Context) {
    @Suppress("unused")
    class ActivityHost(
        val activity: Activity
    ) : HostComponent(activity)

    /**
     * requireContext() throws if the fragment is not attached, so create this only after
     * attachment.
     */
    @Suppress("unused")
    class FragmentHost(
        val fragment: Fragment
    ) : HostComponent(fragment.requireContext())
}
