/*
 * Checks whether the device runs MIUI by reading the MIUI version property from a getprop process.
 * At most once per session cache, it then emits a confirm dialog whose OK action sends the
 * ban-warning event. Any IO failure leaves the line null, which counts as not MIUI.
 */
package app.courier.core.base

import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import ua.obdavo.app.courier.ui.home.HomeViewModel
import ua.obdavo.courier_app.R

internal suspend fun HomeViewModel.checkMiuiAlert()
{
    var `in`: BufferedReader? =  null
    var line:String? = null
    try
    {
        val p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
        `in` = BufferedReader( InputStreamReader(p.getInputStream()), 1024)
        // Only the first output line is read; if the property is missing, the output is empty or
        // null and counts as not MIUI.
        line = `in`.readLine();
        `in`.close();
    }
    catch (ex: IOException)
    {
        line = null
    }
    finally
    {
        try
        {
            if (`in`!=null) `in`.close()
        }
        catch (e: IOException)
        {
            e.printStackTrace()
        }
    }
    // A non-empty MIUI version name means the device runs MIUI
    if (!TextUtils.isEmpty(line) && !sessionCache.isMiuiAlertShown()) {
        // The flag is set before the suspending emit, so a repeat call that runs while the emit is
        // pending does not queue a second dialog.
        sessionCache.setMiuiAlertShown(true)

        eventChannel.emit(
            HomeViewModel.HomeEvent.ShowConfirmDialog(
                title = "",
                message = resourceProvider.getString(R.string.alert_miui_msg),
                okBtnTitle = resourceProvider.getString(R.string.alert_miui_ok_btn ),
                cancelBtnTitle = resourceProvider.getString(R.string.alert_low_power_mode_not_now ),
                okAction = {
                    sendEvent(HomeViewModel.HomeEvent.ShowBanWarning)
                }
            )
        )
    }
}
