/*
 * Turns each HomeViewModel home event into a UI action on the HomeFragment it is given: dismissing
 * child dialogs, navigating, showing alert, bottom or reward dialogs, or opening the system
 * settings screen. Calling the object like a function hands it one event, and the work runs with
 * the host as receiver, so navController, dialog, childFragmentManager and viewModelFactory all
 * belong to the host. Handling waits until the host lifecycle is at least started. The host's
 * dialog field is shared between events: ShowMessageDialog replaces it and ShowRefreshState clears
 * it.
 */
package app.courier.ui.base.navhost

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.os.bundleOf
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import app.courier.core.NewManualOrderDialogArgs
import app.courier.core.NewOrderDialogArgs
import app.courier.core.OrderDetailsPagerArgs
import app.analytics.AnalyticsEvent
import app.hilt.base.BottomAlertDialogFragment
import app.hilt.base.BottomAlertDialogParams
import app.label.ids.LabelIds
import app.courier.ui.dialogs.order.FinishedOrderDialog as OrderFinishedDialog
import app.notifications.ErrorAlerds as ErrorAlerts
import app.notifications.navigateSafely
import app.courier.profile.alert
import ua.obdavo.app.courier.ui.dialogs.NewManualOrderDialog
import ua.obdavo.app.courier.ui.dialogs.new_order.NewOrderDialog
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.courier_app.R

class InitObserversCollector(
    private val host: HomeFragment
) {

    suspend operator fun invoke(event: HomeViewModel.HomeEvent): Unit = with(host) {
        // Suspends until the host is started, so no dialog or navigation is attempted while the
        // fragment is stopped or its view is not active.
        whenStarted {
            when (event) {
                HomeViewModel.HomeEvent.ShowNavigateBack -> {
                    // dismissAllowingStateLoss lets the dismissal go ahead even if the host state
                    // has already been saved, where a plain dismiss could throw.
                    childFragmentManager
                        .fragments
                        .filterIsInstance<NewManualOrderDialog>()
                        .forEach { manualOrderDialog -> manualOrderDialog.dismissAllowingStateLoss() }
                }

                HomeViewModel.HomeEvent.ShowEmptyState -> {
                    val destinationId = navController.currentDestination?.id

                    // Pops only when the details pager is on top; from any other destination the
                    // back stack stays untouched.
                    if (destinationId == R.id.orderDetailsPagerFragment) {
                        navController.popBackStack()
                    }
                }

                HomeViewModel.HomeEvent.ShowRefreshState -> {
                    // Dismisses the stored dialog and drops the reference, so a later
                    // ShowMessageDialog does not dismiss it again.
                    dialog?.dismiss()
                    dialog = null
                }

                is HomeViewModel.HomeEvent.ShowLogoutDialog -> {
                    // Closes every open NewOrderDialog, whatever order it shows.
                    childFragmentManager
                        .fragments
                        .filterIsInstance<NewOrderDialog>()
                        .forEach { orderDialog -> orderDialog.dismissAllowingStateLoss() }
                }

                is HomeViewModel.HomeEvent.CloseNewOrderDialog -> {
                    val orderId = event.order.id

                    // Only dialogs for the same order close: with dialogs open for orders 7 and 9,
                    // an event for order 7 dismisses just the first.
                    childFragmentManager
                        .fragments
                        .filterIsInstance<NewOrderDialog>()
                        .filter { it.args.orderId == orderId }
                        .forEach { newOrderDialog -> newOrderDialog.dismissAllowingStateLoss() }
                }

                is HomeViewModel.HomeEvent.ShowManualOrderDialog -> {
                    val order = event.order
                    // Flushes queued child fragment transactions, such as dismissals queued by
                    // other events, so they complete before the new dialog is navigated to.
                    childFragmentManager.executePendingTransactions()
                    navController.navigateSafely(
                        NewManualOrderDialogArgs(order, null)
                    )
                }

                is HomeViewModel.HomeEvent.ShowNewOrderDialog -> {
                    val order = event.order
                    childFragmentManager.executePendingTransactions()
                    navController.navigateSafely(
                        NewOrderDialogArgs(order.id, null)
                    )
                }

                is HomeViewModel.HomeEvent.ShowOrderDetails -> {
                    navController.navigateSafely(
                        OrderDetailsPagerArgs(
                            event.orderId, null
                        )
                    )
                }

                is HomeViewModel.HomeEvent.ShowMessageDialog -> {
                    // Closing the previous dialog first keeps at most one message dialog tracked
                    // in the dialog field.
                    dialog?.dismiss()
                    dialog = null

                    // The returned fragment is kept so ShowRefreshState or the next message dialog
                    // can dismiss it.
                    dialog = BottomAlertDialogFragment.show(
                        childFragmentManager,
                        BottomAlertDialogParams(
                            title = event.title,
                            message = event.message,
                            positiveBtnText = event.okBtnTitle,
                            negativeBtnText = event.cancelButtonTitle,
                            cancelable = event.cancelable,
                            positiveBtnClickListener = event.okAction,
                            negativeBtnClickListener = event.cancelAction,
                        )
                    )

                    viewModelFactory.analyticsLogger.logEvent(
                        AnalyticsEvent("courier_view_notification_before_ban", emptyMap())
                    )
                }

                is HomeViewModel.HomeEvent.ShowDialog -> {
                    // The listener dismisses the dialog before running the event's optional
                    // action.
                    requireContext().alert(
                        title = event.title,
                        message = event.message,
                        positive = event.buttonTitle,
                        positiveListener = MessageDialogClickListener(event)
                    )
                }

                is HomeViewModel.HomeEvent.ShowConfirmDialog -> {
                    // Either action may be null, in which case pressing that button runs nothing
                    // extra.
                    requireContext()
                        .alert(
                            title = event.title,
                            message = event.message,
                            positive = event.okBtnTitle,
                            negative = event.cancelBtnTitle,
                            positiveListener = { _, _ ->
                                event.okAction?.invoke()
                            },
                            negativeListener = { _, _ ->
                                event.cancelAction?.invoke()
                            }
                        )
                }

                is HomeViewModel.HomeEvent.ErrorGeneric -> {
                    ErrorAlerts.showError(requireContext(), event.failure, event.showError)
                }

                is HomeViewModel.HomeEvent.ShowRewardDialog -> {
                    // With a null reward no dialog is shown at all.
                    event.reward?.let { reward ->
                        val args = event.orderId
                        OrderFinishedDialog().apply {
                            // The dialog reads the order id and reward from these two bundle keys.
                            arguments = bundleOf(
                                "ORDER_ID_KEY" to args,
                                "ORDER_REWARD_KEY" to reward,
                            )
                        }.show(parentFragmentManager, "OrderFinishedDialog")
                    }
                }

                HomeViewModel.HomeEvent.ShowFakeGpsWarning -> {
                    // Uses the parent fragment's nav controller; with no parent fragment nothing
                    // happens.
                    parentFragment?.let {
                        it.findNavController().navigateSafely(
                            LabelIds.complaint_fake_gps_id
                        )
                    }
                }

                HomeViewModel.HomeEvent.ShowBanWarning -> {
                    // Opens the system settings screen of this app
                    with(requireContext()) {
                        Intent().apply {
                            // The new-task flag allows the activity to be started from the context
                            // rather than from an activity.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // From API 26 the app details screen is addressed by a package URI;
                            // older versions get the notification settings action with package
                            // name and uid passed as extras.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                data = Uri.fromParts("package", packageName, null)
                            } else {
                                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                putExtra("app_package", packageName)
                                putExtra("app_uid", applicationInfo.uid)
                            }
                            startActivity(this)
                        }
                    }
                }

                else -> Unit
            }
        }
        // Makes the with block yield Unit whatever whenStarted returns.
        Unit
    }

}
