/*
 * Shows the courier profile as a RecyclerView list and turns user actions into ProfileIntent
 * dispatches on ProfileViewModel. State from the view model goes through ItemsProperty to
 * ProfileStateObserver, and one-off labels go to ProfileEffectHandler. Both are bound to the view
 * lifecycle at the STARTED state. Row taps arrive through ProfileActionListener.onAction. The
 * toolbar logout entry dispatches OnLogoutClick, and w0 dispatches OnRetryClick after its super
 * call.
 */
package app.courier.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import k.a.a.a.a.l.listener.ProfileActionListener
import app.courier.ui.profile.mvi.ProfileIntent
import app.mvi.base.collectLabels
import app.mvi.base.collectState
import app.notifications.viewLifecycle
import app.ui.binding.FragmentProfileBinding
import app.ui.decoration2.DividerDecoration
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.app.courier.ui.profile.ProfileViewModel
import ua.obdavo.courier_app.R

class ProfileFragment :
    HiltBaseDialogFragment<FragmentProfileBinding>(R.layout.fragment_profile),
    ProfileActionListener {

    /**
     * Scoped to the nav_main navigation graph, so the same instance is shared with other
     * destinations in that graph rather than tied to this fragment.
     */
    val homeViewModel: HomeViewModel by hiltNavGraphViewModels(R.id.nav_main)
    /**
     * Scoped to this fragment alone.
     */
    val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Held as a fragment field, so it lives longer than any single binding.
     */
    val itemAdapter: w.m.a.e<w.m.a.g> = w.m.a.e()

    override fun c0(savedInstanceState: Bundle?) {
        super.c0(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the logout entry never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun createBinding(view: View) = FragmentProfileBinding.bind(view)

    override fun onBindingCreated(binding: FragmentProfileBinding, view: View, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, view, savedInstanceState)

        setToolbarTitle(getString(R.string.profile_title))

        with(binding.rvProfileItems) {
            // No line is drawn above the first row, but one is drawn after the last row.
            val divider = DividerDecoration(
                context = requireContext(),
                color = R.color.color_divider,
                showFirstDivider = false,
                showLastDivider = true,
            )
            addItemDecoration(divider)
            adapter = itemAdapter
        }

        // Collection is tied to viewLifecycle rather than the fragment, so it stops together with
        // the view and does not touch a destroyed binding.
        collectState(
            profileViewModel,
            ItemsProperty()::get,
            viewLifecycle,
            Lifecycle.State.STARTED,
            ProfileStateObserver(this)::invoke
        )

        collectLabels(
            profileViewModel,
            viewLifecycle,
            Lifecycle.State.STARTED,
            ProfileEffectHandler(this)::invoke
        )
    }

    override fun i0() {
        // itemAdapter outlives the view, so it is unhooked before super.i0() to stop the adapter
        // and the old RecyclerView from referencing each other.
        binding?.rvProfileItems?.adapter = null
        super.i0()
    }

    override fun onAction(item: ProfileItem) {
        profileViewModel.dispatch(ProfileIntent.OnProfileItemClick(item))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for logout, marking the click as consumed. Any other id returns false
        // so other menu handlers can still act on it.
        return when (item.itemId) {
            R.id.logout -> {
                profileViewModel.dispatch(ProfileIntent.OnLogoutClick)
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.profile_menu, menu)
    }

    override fun w0() {
        super.w0()
        profileViewModel.dispatch(ProfileIntent.OnRetryClick)
    }
}
