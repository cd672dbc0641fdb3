/*
 * Listens to the detail view model's one-off events and turns each into a UI action on the owning
 * fragment: dialogs, external activities, list scrolling, error alerts, or a clipboard copy with
 * haptic feedback. Events that carry data are matched by type and object-style events by equality,
 * all in one when block. Map choice goes to a single-choice dialog whose handlers get the filtered
 * map list or the view model. Because it calls requireActivity, requireContext and requireBinding,
 * collection should run only while the fragment is attached and has its view.
 */
package app.courier.detail.coroutines

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import app.courier.order.NavigationApp
import app.hilt.base.dialog.ListAlertDialogFragment
import app.hilt.base.dialog.SingleChoiceAlertDialogParams
import app.notifications.ErrorAlerds as ErrorAlerts
import app.notifications.getIntent
import app.order.details.ItemTypeIds
import kotlinx.coroutines.flow.collect
import m.a.a.a.v0.m.n1.c
import timber.log.Timber
import ua.obdavo.app.courier.ui.detail.OrderDetailViewModel
import ua.obdavo.courier_app.R

internal class OrderEventsCollector(private val fragment: OrderDetailFragment) {

    /**
     * Each event is handled on the collecting coroutine, one at a time, in the order it is
     * emitted.
     */
    suspend fun collect() {
        fragment.orderDetailViewModel.events.collect { event ->
            Timber.d("On new order event: $event")
            // There is no else branch, so an event matching none of these cases produces no
            // action.
            when {
                event is OrderDetailViewModel.ViewEvent.ShowCallPhonesDialog ->
                    c.B1(fragment.requireActivity(), event.phones)
                event is OrderDetailViewModel.ViewEvent.BuildRoute -> {
                    val activity = fragment.requireActivity()
                    // Starting an intent that no activity can handle throws
                    // ActivityNotFoundException, so an empty query result shows the route error
                    // instead.
                    val resolveInfo = activity.packageManager.queryIntentActivities(event.intent, 0)
                    if (resolveInfo.size > 0) {
                        fragment.startActivity(event.intent)
                    } else {
                        fragment.showRouteError()
                    }
                }
                event == OrderDetailViewModel.ViewEvent.NoRoute -> fragment.showRouteError()
                event is OrderDetailViewModel.ViewEvent.ShowCourierMapSelector -> {
                    val context = fragment.requireContext()
                    // Only these three apps are offered, and only if installed and enabled;
                    // getApplicationInfo throws NameNotFoundException for a missing package, which
                    // the catch turns into false.
                    val availableMaps = listOf(
                        NavigationApp.GoogleMapsApp,
                        NavigationApp.TwoGisApp,
                        NavigationApp.WazeApp
                    ).filter {
                        try {
                            context.packageManager.getApplicationInfo(it.packageName, 0).enabled
                        } catch (e: Exception) {
                            false
                        }
                    }
                    // Item positions follow availableMaps, and the same list goes to
                    // MapSelectionHandler. If the preselected map was filtered out, indexOf gives
                    // -1 as the preselected position.
                    ListAlertDialogFragment.showSingleChoiceListDialog(
                        fragmentManager = fragment.parentFragmentManager,
                        params = SingleChoiceAlertDialogParams(
                            title = fragment.getString(R.string.select_map_title),
                            message = fragment.getString(R.string.select_map_choose_convenient),
                            positiveBtnText = fragment.getString(R.string.select_map_choose),
                            negativeBtnText = fragment.getString(R.string.cancel),
                            dontAskAgainVisible = true,
                            dontAskAgainText = fragment.getString(R.string.select_map_dont_ask_again),
                            cancelable = true,
                            items = availableMaps.map {
                                fragment.getString(it.labelRes)
                            },
                            preselectedPosition = availableMaps.indexOf(event.preselectedMap),
                            onPositiveButtonClickListener = MapSelectionHandler(fragment, availableMaps),
                            onNegativeButtonClickListener = CancelMapSelectionReferenceAlt(fragment.orderDetailViewModel),
                            onCancelledListener = CancelMapSelectionReference(fragment.orderDetailViewModel)
                        )
                    )
                }
                event == OrderDetailViewModel.ViewEvent.ShowSendCheckDialog -> fragment.scrollToItem(ItemTypeIds.sendReceipt)
                event == OrderDetailViewModel.ViewEvent.NoOp -> fragment.scrollToItem(ItemTypeIds.verifyIdToggle)
                event == OrderDetailViewModel.ViewEvent.Refresh -> {
                    // Posting delays the scroll until the list has handled pending layout. Inside,
                    // the nullable binding is used because the view may be gone by the time the
                    // runnable runs.
                    fragment.requireBinding.rvOrderDetails.post {
                        fragment.binding?.rvOrderDetails?.scrollToPosition(0)
                    }
                }
                event is OrderDetailViewModel.ViewEvent.OpenSupportBot -> {
                    val context = fragment.requireContext()
                    fragment.startActivity(event.bot.getIntent(context))
                }
                event is OrderDetailViewModel.ViewEvent.Error -> {
                    val context = fragment.requireContext()
                    ErrorAlerts.showError(context, event.error, event.showError)
                }
                event is OrderDetailViewModel.ViewEvent.ConfirmationDialog -> {
                    // Passes an empty second text and shows the close button, unlike the text
                    // variant below.
                    fragment.showConfirmDialog(
                        fragment.getString(event.message),
                        "",
                        showCloseBtn = true,
                        action = event.action
                    )
                }
                event is OrderDetailViewModel.ViewEvent.TextConfirmationDialog -> {
                    // Builds a span-styled message, then copies it into an immutable SpannedString
                    // before it reaches the dialog.
                    val message = SpannableStringBuilder()
                        .apply {
                            // Set font size larger than default
                            val fontSpan = RelativeSizeSpan(1.7142857f)
                            // len is the builder length before the append, which is 0 here. The
                            // span therefore covers exactly the appended message: for a
                            // five-character message it runs from 0 to 5.
                            val len = length
                            append(event.message)
                            // With INCLUSIVE_EXCLUSIVE, text later inserted at the start takes the
                            // size, but text appended at the end does not.
                            setSpan(fontSpan, len, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        .let { SpannedString(it) }
                    fragment.showConfirmDialog(
                        fragment.getString(event.title),
                        message,
                        showCloseBtn = false,
                        action = event.action
                    )
                }
                event == OrderDetailViewModel.ViewEvent.CloseScreen -> {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://t.me/")
                        )
                    )
                }
                event is OrderDetailViewModel.ViewEvent.SaveToClipboard -> {
                    // The nullable context lets a detached fragment skip the copy, vibration and
                    // toast instead of throwing.
                    fragment.context?.let { context ->
                        try {
                            // getSystemService can return null, hence the safe call before
                            // setPrimaryClip.
                            val clipboard = context.getSystemService<ClipboardManager>()
                            val clip = ClipData.newPlainText("Courier", event.value)
                            clipboard?.setPrimaryClip(clip)
                        } catch (e: SecurityException) {
                            Timber.e(e, "Can't set the clip BC app ownership passed to another app.")
                        }
                        val vibrator = context.getSystemService<Vibrator>()
                        vibrator?.apply {
                            // Short haptic feedback for the copy
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // On API 26 to 28 this is a 50 ms one-shot at default amplitude.
                                // Older releases fall back to the deprecated vibrate(long) with
                                // the same 50 ms.
                                vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
                            } else {
                                vibrate(50)
                            }
                        }
                        fragment.showToast(
                            fragment.getString(R.string.order_detail_order_id_copied),
                            ContextCompat.getColor(context, R.color.color_detail_text_idle)
                        )
                    }
                }
            }
        }
    }
}
