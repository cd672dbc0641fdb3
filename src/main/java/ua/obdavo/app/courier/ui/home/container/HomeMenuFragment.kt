/*
 * Hosts a bottom navigation bar that swaps child fragments in a container, and pads the bar for
 * system insets. onBindingCreated builds a map of lazily created destination fragments and hands
 * it to DestinationNavigationListener. It then selects the default tab or the one given in the
 * arguments, and registers the back callback. Each selection is reported to
 * BottomNavSelectionListener, and the fragment switch itself runs once the lifecycle reaches
 * STARTED. The root's inset listener pads the bar and the icon view, then strips the bottom inset
 * before passing the rest on.
 */
package ua.obdavo.app.courier.ui.home.container

import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.binding.MainNavigationBinding as FragmentHomeMenuBinding
import app.courier.home.menu.navigation.BadgeUpdateContinuation
import app.courier.home.menu.navigation.BottomNavSelectionListener
import app.courier.home.menu.navigation.HiltHomeMenuFragmentBase
import app.courier.home.menu.navigation.SelectFragmentContinuation
import app.courier.client.core.util.insets.recordInitialPadding
import app.courier.client.core.util.insets.requestApplyInsetsWhenAttached
import app.notifications.viewLifecycleScope
import app.courier.home.menu.navigation.CourierServiceFactory
import app.courier.home.menu.navigation.CourierRepositoryFactory
import app.courier.home.menu.navigation.CourierSessionFactory
import app.courier.home.menu.navigation.CourierLocationFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import ua.obdavo.courier_app.R

class HomeMenuFragment : HiltHomeMenuFragmentBase<FragmentHomeMenuBinding>(R.layout.fragment_home_menu) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    internal val viewModel: HomeMenuViewModel by viewModels()

    /**
     * The callback starts disabled, so back presses pass through until isEnabled is set. Once
     * enabled, it returns the user to the home tab through the normal selection path.
     */
    internal val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding?.bottomNavigation?.selectedItemId = R.id.nav_item_home
        }
    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Applies the restored tab again so its fragment is shown after recreation.
        syncSelectedTab()
    }

    override fun applyInsetStyles() {
        requireBinding.run {
            // don't intercept insets
            ViewCompat.setOnApplyWindowInsetsListener(bottomNavigation, PassThroughInsetsListener)

            // Remember the initial padding of the view
            val initialPadding = bottomNavigation.recordInitialPadding()
            // getInsets on this combined mask gives the larger value on each side. For example, a
            // 48px navigation bar and a 60px gesture area give a bottom inset of 60.
            ViewCompat.setOnApplyWindowInsetsListener(
                root,
                BottomInsetsListener(
                    this,
                    WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.mandatorySystemGestures(),
                    initialPadding
                )
            )
            root.requestApplyInsetsWhenAttached()
        }
    }

    override fun createBinding(view: View): FragmentHomeMenuBinding {
        return FragmentHomeMenuBinding.bind(view)
    }

    override fun onBindingCreated(binding: FragmentHomeMenuBinding, view: View, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, view, savedInstanceState)
        binding.run {

            // lazy instances for each fragment
            val destinations = mapOf<Int, Lazy<Fragment>>(
                R.id.nav_item_home to lazy(LazyThreadSafetyMode.NONE) { CourierServiceFactory() },
                R.id.nav_item_map to lazy(LazyThreadSafetyMode.NONE) { CourierRepositoryFactory() },
                R.id.nav_item_history to lazy(LazyThreadSafetyMode.NONE) { CourierSessionFactory() },
                R.id.nav_item_profile to lazy(LazyThreadSafetyMode.NONE) { CourierLocationFactory() }
            )

            // The listener gets the lazy map, so each tab's fragment is built only on its first
            // selection. LazyThreadSafetyMode.NONE has no locking, so the map must be read only
            // from the main thread.
            val navItemSelectedListener = DestinationNavigationListener(
                destinations,
                childFragmentManager,
                fragmentContainer.id,
                this@HomeMenuFragment,
                BottomNavSelectionListener(this, this@HomeMenuFragment)
            )
            bottomNavigation.setOnNavigationItemSelectedListener(navItemSelectedListener)
            // Show default instance as selected
            if (savedInstanceState == null) {
                // Display default destination
                syncSelectedTab()
            }
            // Override current tab selection if there is an argument
            arguments?.also {
                // The argument is removed after reading, so a later view recreation doesn't force
                // this tab again over the restored one.
                val selectedTabId = it.getInt("selectedTabId")
                arguments?.remove("selectedTabId")
                requireBinding.bottomNavigation.selectedItemId = selectedTabId
            }
            // Add back pressed callback
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

            // Badge updates run only while the view lifecycle is at least STARTED.
            viewLifecycleScope.launchWhenStarted { BadgeUpdateContinuation(this@HomeMenuFragment)() }
        }
    }

    private fun syncSelectedTab() {
        // Writing the current id back runs the selection listener for it again, so the container
        // shows that tab's fragment. Before any selection has been made, this is the bar's first
        // item.
        requireBinding.bottomNavigation.selectedItemId = requireBinding.bottomNavigation.selectedItemId
    }

    /**
     * Turns a menu selection into a fragment switch. It notifies onDestinationSelected with the
     * item id at once, then defers the switch to SelectFragmentContinuation until lifecycleOwner
     * is STARTED.
     */
    class DestinationNavigationListener(
        val destinations: Map<Int, Lazy<Fragment>>,
        val manager: FragmentManager,
        val containerId: Int,
        val lifecycleOwner: LifecycleOwner,
        val onDestinationSelected: ((Int) -> Unit)?
    ) : BottomNavigationView.OnNavigationItemSelectedListener {

        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            onDestinationSelected?.invoke(item.itemId)
            // switch destinations
            val itemId = item.itemId
            lifecycleOwner.lifecycleScope.launchWhenStarted { SelectFragmentContinuation(this@DestinationNavigationListener, itemId)() }
            // Returning true lets the bar show the item as selected.
            return true
        }
    }

    private object PassThroughInsetsListener : OnApplyWindowInsetsListener {
        /**
         * Returns the insets untouched, so the bar neither consumes nor pads for them itself; the
         * root listener handles the bar's padding.
         */
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat) = insets
    }

    /**
     * Pads the bar for the bottom system inset and lifts the icon view by the same amount.
     */
    private class BottomInsetsListener(
        private val binding: FragmentHomeMenuBinding,
        private val typeMask: Int,
        private val defaultPadding: Rect
    ) : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, ins: WindowInsetsCompat): WindowInsetsCompat {

            // Get insets
            val insets = ins.getInsets(typeMask)

            // Add padding to view to make room for inset
            binding.bottomNavigation.run {
                // Starting from the recorded padding rather than the current one keeps repeated
                // inset passes from stacking. An initial 8 plus an inset of 48 gives 56 every
                // time.
                updatePadding(bottom = defaultPadding.bottom + insets.bottom)
            }

            // Add margin to background image
            binding.iconView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = insets.bottom
            }

            // Pass the insets on without the bottom part
            return WindowInsetsCompat.Builder(ins)
                .setInsets(typeMask, Insets.of(insets.left, insets.top, insets.right, 0))
                .build()
        }
    }

}
