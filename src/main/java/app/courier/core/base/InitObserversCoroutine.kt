/*
 * Reacts to dialog events from the home view model by showing, replacing or dismissing the
 * activity's tracked dialog, or by starting a permission request, closing the activity or opening
 * settings. The work waits until the activity is at least started, so nothing runs while it is
 * stopped.
 */
package app.courier.core.base

import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.withStarted
import m.a.a.a.v0.m.n1.c
import ua.obdavo.app.courier.ui.home.HomeActivity
import ua.obdavo.app.courier.ui.home.HomeActivityViewModel

suspend fun HomeActivity.handleDialogEvent(state: HomeActivityViewModel.DialogEvent) {
    // The event is handled inside the activity's lifecycle-bound helper
    withStarted {
        when (state) {
            is HomeActivityViewModel.DialogEvent.ShowOkDialog -> {
                c.z1(this@handleDialogEvent, "", "", "", DialogDismissListener(state))
            }

            is HomeActivityViewModel.DialogEvent.ShowDialogWithListeners -> {
                // The earlier dialog is dismissed and cleared before the new one is stored, so
                // only one dialog stays tracked.
                dialog?.dismiss()
                dialog = null
                dialog = createDialog(state)
            }

            is HomeActivityViewModel.DialogEvent.DialogData -> {
                createDialog(state)
            }

            is HomeActivityViewModel.DialogEvent.Idle -> {
                // Idle closes whatever dialog is tracked and clears the reference.
                dialog?.dismiss()
                dialog = null
            }

            HomeActivityViewModel.DialogEvent.Dismissed -> {
                permissionRequester.launch(3337)
            }

            HomeActivityViewModel.DialogEvent.CancelClicked -> {
                finish()
            }

            HomeActivityViewModel.DialogEvent.OkClicked -> {
                // Opens the system location settings screen.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
    }
}
