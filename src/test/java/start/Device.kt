package start

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import ua.obdavo.app.courier.ui.home.HomeActivity
import ua.obdavo.app.courier.ui.notification.MessagingService

/**
 * What the device and Firebase do for the app under Robolectric, on its shadows (the start's commands, and the
 * from-start tests'): Firebase's pushes and tokens, the courier leaving the app and coming back, closing it and
 * opening it again, the notification shade, the system starting the services the app asks for, GPS fixes and the
 * location setting, the connection, the app's notification setting, a finger scrolling a list, the back key, and the
 * activities the app starts: its own gets the intent, another app's is printed.
 */
class Device(controller: ActivityController<HomeActivity>) {
    /** The app's activity: a new one each time the courier opens the app again ([reopen]). */
    var controller = controller
        /**
         * The controller is replaced only by reopen.
         */
        private set
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(NotificationManager::class.java)!!
    private val locations = app.getSystemService(LocationManager::class.java)!!
    /**
     * This maps a notification id to the text last printed for it.
     */
    private val shown = HashMap<Int, String>()
    /**
     * Services are kept by component, so a second start of the same service reaches the running
     * instance again.
     */
    private val services = HashMap<ComponentName, ServiceController<Service>>()

    /** Firebase delivers a data message, or a new token, to the app's messaging service. */
    fun push(data: Map<String, String>) = messaging().onMessageReceived(RemoteMessage(data))
    fun token(token: String) = messaging().onNewToken(token)
    /**
     * Each call creates a new instance of the service.
     */
    private fun messaging() = Robolectric.buildService(MessagingService::class.java).create().get()

    /** The courier leaves the app (ProcessLifecycleOwner tells the process is in the background a moment later) and comes back. */
    fun background() {
        // The activity is paused and stopped only when resumed, so a second background changes
        // nothing.
        if (controller.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) controller.pause().stop()
        // ProcessLifecycleOwner reports the stop with a delay, and a second covers it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    fun foreground() {
        // The activity is restarted only when it is stopped, so foreground is a no-op while it is
        // in front.
        if (!controller.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) controller.restart().resume()
    }

    /** A tap on the notification in the shade: its content intent is sent, and it goes if it cancels itself. */
    fun tapNotification(id: Int) {
        // When no notification has this id, a message is printed and nothing is sent.
        val notification = notifications.activeNotifications.firstOrNull { it.id == id }?.notification
            ?: return println("[start] no notification $id")
        notification.contentIntent?.send()
        if (notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notifications.cancel(id)
    }

    /** A GPS fix (from a mock location app with [mock]); the passive provider hears it too. */
    fun location(latitude: Double, longitude: Double, mock: Boolean = false) {
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            // The fix is stamped with the current time.
            it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis(); it.isMock = mock
        })
    }

    /** The device's location setting (its GPS provider tells the change). */
    fun gps(on: Boolean) = shadowOf(locations).run { setLocationEnabled(on); setProviderEnabled(LocationManager.GPS_PROVIDER, on) }

    /** The courier turns the app's notifications off or on in the system settings, leaving the app meanwhile. */
    fun notifications(on: Boolean) {
        background()
        // The setting changes while the app is in the background, so the app meets it when it
        // resumes.
        shadowOf(notifications).setNotificationsEnabled(on)
        foreground()
    }

    /** A finger scrolls the list to the row at [position]. */
    fun scroll(list: RecyclerView, position: Int) = list.scrollToPosition(position)

    /** The back key, to the top window (a dialog's before the activity's). */
    fun back() {
        val window = CourierStart.roots(controller.get()).last()
        // A key press sends both a down and an up event, and both go to the top window.
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** The courier closes the app: HomeActivity is paused, stopped and destroyed, and the services the app runs go. */
    fun close() {
        val activity = controller.get()
        // Closing an app that is already closed does nothing.
        if (activity.isDestroyed) return
        // Only the states reached are left, in order: paused before stopped before destroyed.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
        controller.destroy()
        services.values.forEach { it.destroy() }
        services.clear()
    }

    /** The courier closes the app and opens it again from the launcher: a new HomeActivity on the same app data. */
    fun reopen() {
        close()
        // The looper runs for a second between the old activity's end and the new one's launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        controller = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)).setup()
    }

    /**
     * What the system does meanwhile: the services the app asks to start are started (and go once they stop
     * themselves), an intent to the app's activity reaches it, another app's activity is printed, and each
     * notification posted is printed once.
     */
    fun step() {
        // The loop drains every queued start, until the shadow returns null.
        generateSequence { shadowOf(app).nextStartedService }.forEach { intent ->
            @Suppress("UNCHECKED_CAST")
            services.getOrPut(intent.component!!) {
                Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create()
            }.withIntent(intent).startCommand(0, 1)
        }
        // Removing from values() removes from the map, so a service that stopped itself is
        // destroyed and forgotten, and its next start creates it anew.
        services.values.removeAll { service -> shadowOf(service.get()).isStoppedBySelf.also { if (it) service.destroy() } }
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { intent ->
            if (intent.component?.packageName == app.packageName) {
                // An intent for the app's own activity reaches the current one through
                // onNewIntent, and the activity is then brought to the front if it was stopped.
                controller.newIntent(intent)
                foreground()
            } else {
                // A chooser carries the intent it wraps in EXTRA_INTENT, and that inner intent is
                // the one printed.
                val target = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: intent
                println(listOfNotNull("[start] opens", target.action, target.data, target.`package`).joinToString(" "))
            }
        }
        val active = notifications.activeNotifications
        // Ids that are no longer active are forgotten, so a notification posted again under the
        // same id prints again.
        shown.keys.retainAll(active.map { it.id }.toSet())
        active.forEach {
            val text = "${it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${it.notification.extras.getCharSequence(Notification.EXTRA_TEXT)}"
            // put returns the text before it, so a notification is printed when it is new or when
            // its text has changed.
            if (shown.put(it.id, text) != text) println("[notification] ${it.id} $text")
        }
    }

    companion object {
        /**
         * The device's connection. On: validated Wi-Fi with internet is the default network, its callbacks are told
         * onAvailable and onCapabilitiesChanged. Off: it is lost, no active network, its callbacks told onLost.
         * Either way the CONNECTIVITY_ACTION broadcast goes out.
         */
        fun network(on: Boolean) {
            val app = RuntimeEnvironment.getApplication()
            val manager = app.getSystemService(ConnectivityManager::class.java)!!
            val connectivity = shadowOf(manager)
            if (on) {
                connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
                connectivity.setDefaultNetworkActive(true)
                val capabilities = ShadowNetworkCapabilities.newInstance()
                shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                // This is the network just made active, so the capabilities are attached to it.
                connectivity.setNetworkCapabilities(manager.activeNetwork, capabilities)
            } else {
                connectivity.setDefaultNetworkActive(false)
                connectivity.setActiveNetworkInfo(null)
            }
            @Suppress("DEPRECATION")
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }
}
