/*
 * Turns one-off profile news events into side effects on the hosting fragment: alert dialogs,
 * navigation actions, browser and support-bot intents, an app settings screen and a prefilled
 * feedback email. invoke switches over the news type, so each event runs exactly one branch. Most
 * branches reach the fragment's context, activity, navController or view models, so calls must
 * come while the fragment is attached; requireContext and requireActivity throw otherwise. The
 * feedback branch collects device, OS, network, app-version and time details into the email body
 * before handing the intent to a mail app.
 */
package app.courier.profile

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.courier.core.base.HomeDoLogoutContinuation
import app.courier.ui.profile.mvi.ProfileIntent
import app.courier.ui.profile.mvi.ProfileNews
import app.notifications.browse
import app.notifications.getIntent
import app.notifications.navigateSafely
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.courier_app.R

class ProfileEffectHandler(
    private val fragment: ProfileFragment
) {

    /**
     * A stateless singleton whose only job is to dismiss the dialog it belongs to; it serves as
     * the cancel button of the confirmation alert below.
     */
    object DismissListener : DialogInterface.OnClickListener {

        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    suspend operator fun invoke(state: ProfileNews) = when (state) {

        is ProfileNews.OpenBrowser -> fragment.contextWrapper?.browse(url = state.uri)
        ProfileNews.HideLoader -> openAndroidSettings()
        ProfileNews.NavigateBack -> {
            val homeViewModel: HomeViewModel = fragment.homeViewModel
            // The work is launched in the home view model's scope rather than the fragment's, so
            // it is cancelled only when that view model is cleared.
            homeViewModel.viewModelScope.launch { HomeDoLogoutContinuation(homeViewModel).execute() }
        }
        ProfileNews.NavigateHome -> {
            fragment.requireContext()
            fragment.requireActivity()
        }
        ProfileNews.NavigateToLogin -> {
            val activity = fragment.requireActivity()
            activity.alert(
                title = fragment.getString(R.string.profile_title_you_have_order),
                message = fragment.getString(R.string.profile_alert_message_logout_when_has_order),
                positive = fragment.getString(R.string.ok)
            )
        }
        ProfileNews.ShowDialog -> fragment.requireActivity().alert(
            title = fragment.getString(R.string.alert_no_internet_connection_title),
            message = fragment.getString(R.string.alert_no_internet_connection_descr),
            positive = fragment.getString(R.string.ok)
        )
        ProfileNews.ShowError -> fragment.navController.navigateSafely(
            ActionOnlyNavDirections(R.id.action_homeMenuFragment_to_courierMapFragment)
        )
        ProfileNews.ShowLoader -> fragment.navController.navigateSafely(
            R.id.action_homeMenuFragment_to_balanceFragment
        )
        ProfileNews.ShowToast -> fragment.navController.navigateSafely(
            R.id.action_homeMenuFragment_to_supportFragment
        )
        ProfileNews.ClearCache -> fragment.requireActivity().alert(
            title = fragment.getString(R.string.alert_logout_confirm_title),
            positive = fragment.getString(R.string.logout),
            negative = fragment.getString(R.string.cancel),
            positiveListener = { _, _ -> fragment.profileViewModel.dispatch(ProfileIntent.OnEditClick) },
            negativeListener = DismissListener
        )
        is ProfileNews.OpenSupportBot -> {
            val intent = state.bot.getIntent(fragment.requireContext())
            fragment.startActivity(intent)
        }
        is ProfileNews.OpenEmailForFeedback -> {
            val courierPhone = state.courierPhone
            val context = fragment.requireContext()
            val res: Resources = context.resources
            val packageManager: PackageManager = context.packageManager
            val packageName = context.packageName
            // Starts as an empty string and stays empty if the lookup throws. A null package info
            // gives null through the safe call. For example, versionName 2.3.1 and versionCode 45
            // give " 2.3.1(45)", with a leading space.
            var appVersion: String? = ""
            try {
                appVersion = packageManager.getPackageInfo(packageName, 0)?.run {
                    " $versionName($versionCode)"
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.w(e, "Can't retrieve app info")
            }
            // Carries a leading space, like the app version value, for example " 13".
            val osVersion = " ${Build.VERSION.RELEASE}"

            val connectionManager: ConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectionManager.activeNetworkInfo
            // Stays "Unknown" when there is no active network, when it is not connected, or when
            // its type is neither Wi-Fi nor mobile.
            var connectionType = "Unknown"
            if (activeNetwork != null && activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                connectionType = "Wi-Fi"
            } else if (activeNetwork != null && activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_MOBILE) {
                // Maps the mobile subtype to a generation label. For example, NETWORK_TYPE_HSPAP
                // gives "3G" and NETWORK_TYPE_LTE gives "4G". Any subtype not listed here,
                // including newer ones, falls back to "Mobile".
                connectionType = when (activeNetwork.subtype) {
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_IDEN,
                    TelephonyManager.NETWORK_TYPE_GPRS -> "2G"
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_UMTS -> "3G"
                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                    else -> "Mobile"
                }
            }
            // Day-month-year followed by 24-hour time, in the device's default locale.
            val dateTime =
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy, HH:mm", Locale.getDefault()))

            // The body is laid out in this order: feedback prompt, a blank line, then one line
            // each for device, OS, connection, app version, phone with a literal plus sign, and
            // time. Three trailing newlines leave room for the user's own text.
            val body = StringBuilder(res.getString(R.string.profile_leave_feedback_msg))
                .append("\n\n")
                .append(
                    String.format(
                        res.getString(R.string.device_label),
                        Build.MANUFACTURER.let { manufacturer ->
                            val model = Build.MODEL
                            // This stops the manufacturer from being repeated. Manufacturer "ABC"
                            // with model "ABC 5" stays "ABC 5", while model "Z9" becomes "ABC Z9".
                            // The check is case-sensitive, so model "abc 5" would become "ABC abc
                            // 5".
                            if (model.contains(manufacturer)) model else "$manufacturer $model"
                        })
                )
                .append("\n")
                .append(String.format(res.getString(R.string.os_version_label), osVersion))
                .append("\n")
                .append(String.format(res.getString(R.string.connection_type_label), connectionType))
                .append("\n")
                .append(String.format(res.getString(R.string.app_version_label), appVersion))
                .append("\n")
                .append("+$courierPhone")
                .append("\n")
                .append("$dateTime\n\n\n")

            // ACTION_SENDTO with a bare mailto: URI limits resolution to apps that handle email.
            // Recipient, subject and body travel as extras.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(res.getString(R.string.email_address)))
                putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.profile_leave_feedback_subject))
                putExtra(Intent.EXTRA_TEXT, body.toString())
            }

            // Checking for a handler first avoids ActivityNotFoundException on devices with no
            // mail app; in that case the user gets a toast instead.
            if (intent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                fragment.startActivity(intent)
            } else {
                fragment.showToast(fragment.getString(R.string.email_warning), null)
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity. On API 26 and above it opens this app's
     * notification settings page. Older versions fall back to the app details page, addressed by a
     * package URI plus an app_uid extra.
     */
    private fun openAndroidSettings() {
        fragment.activity?.run {
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", this.packageName, null))
                    .putExtra("app_uid", this.applicationInfo.uid)
            }
            // Launched with NEW_TASK, so the settings screen opens in its own task rather than on
            // this activity's back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            this.startActivity(intent)
        }
    }
}
