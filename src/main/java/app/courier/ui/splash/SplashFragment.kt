/*
 * On every start, fetches the server's minimum version through the view model, waits until the
 * lifecycle is at least started, and compares it with the installed versionName. When the app is
 * current, it navigates to one of two destinations depending on whether the session cache reports
 * a login; when it is older, it passes update-alert strings and a listener to c.z1 instead of
 * navigating. A failed fetch shows an error.
 */
package app.courier.ui.splash

import android.content.pm.PackageManager
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import app.ui.binding.FragmentSplashBinding
import app.notifications.navigateSafely
import app.notifications.showError
import app.label.ids.LabelIds
import kotlinx.coroutines.launch
import m.a.a.a.v0.m.n1.c
import ua.obdavo.app.courier.ui.splash.SplashViewModel
import ua.obdavo.courier_app.R
import app.model.ApiResult

class SplashFragment : HiltBindingFragment<FragmentSplashBinding>(R.layout.fragment_splash) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun createBinding(view: View): FragmentSplashBinding {
        return FragmentSplashBinding.bind(view)
    }

    private val viewModel: SplashViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        // Runs on each onStart, so returning to this fragment repeats the version check and
        // navigation.
        lifecycleScope.launch {
            checkVersion {

                if (!viewModel.sessionCache.isLoggedIn()) {
                    navController.navigateSafely(
                            LabelIds.BasicLabelIds.firstId)
                } else {
                    navController.navigateSafely(
                            LabelIds.BasicLabelIds.secondId)
                }
            }
        }
    }

    /**
     * onUpToDate is called only after a successful fetch whose comparison passes.
     */
    private suspend fun checkVersion(onUpToDate: () -> Unit) {

        val versionInfo = viewModel.getStartupInfo()

        if (versionInfo is ApiResult.ApiSuccess) {

            val currentVersionCodeServer = versionInfo.value

            // The fetch suspends, so this waits until the lifecycle is at least STARTED before
            // using requireContext and navController.
            withStarted {

                // Falls back to "0" if the package is not found; a null versionName reaches the !!
                // below, and the exception it throws is caught, giving true.
                val currentVersionCodeApp = try {
                    requireContext().packageManager.getPackageInfo(requireContext().packageName,
                            DEFAULT_CODE).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    "0"
                }

                // Up to date when the app's major.minor.patch is at least the server's minimum;
                // versions that cannot be parsed count as up to date
                val upToDate = try {
                    val serverVersion = currentVersionCodeServer.split(".").map {
                        it.toInt()
                    }

                    val appVersion = currentVersionCodeApp!!.split(".").map {
                        it.toInt()
                    }

                    // Compares the first three parts in order, ignoring any further parts: app
                    // 1.4.0 against server 1.3.9 gives 1 == 1, then 4 > 3, so true; app 1.2.9
                    // against 1.3.0 gives 2 < 3, so false.
                    appVersion[0] > serverVersion[0] ||
                            (appVersion[0] == serverVersion[0] &&
                                    (appVersion[1] > serverVersion[1] ||
                                            (appVersion[1] == serverVersion[1] &&
                                                    appVersion[2] >= serverVersion[2])))
                } catch (e: Exception) {
                    true
                }

                if (upToDate) {
                    onUpToDate()
                } else {
                    // When the app is older, no navigation runs; the installed version string is
                    // formatted into the message.
                    c.z1(requireContext(),
                            getString(R.string.alert_update_app_title),
                            String.format(getString(R.string.alert_update_app_msg),
                                    currentVersionCodeApp),
                            getString(R.string.alert_update_app_btn),
                            UpdateDialogListener(this@SplashFragment))
                    }
            }
        }

        // Only ApiSuccess and ApiFailure are handled; any other result does nothing.
        if (versionInfo is ApiResult.ApiFailure) {
            withStarted {
                requireContext().showError(versionInfo, false)
            }
        }
    }
}
