package start

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.CourierServer
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ua.obdavo.app.courier.ui.home.HomeActivity

/**
 * The program's start under Robolectric (the Android host here), not a test: the backend replacement up,
 * CourierApp created (the manifest's application), HomeActivity launched with its main looper running.
 * It prints the screen shown (its texts) whenever it changes and writes screen.png where native graphics render.
 * Commands on stdin: type <view id> <text>, tap <view id or text>, back, code <phone>, offer <phone>, png, quit.
 * The device's and Firebase's part ([Device]): push key=value ..., token, background, foreground, tap notification <id>,
 * location <lat> <lng> [mock], gps on|off, network on|off, notifications on|off, scroll <list id> <position>, reopen.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=start.CourierStartKt -Dexec.classpathScope=test
 */
fun main() {
    // The method runs under JUnit so that RobolectricTestRunner sets up the Android environment
    // around it.
    val result = JUnitCore().run(Request.method(CourierStart::class.java, "run"))
    result.failures.forEach { println(it.trace) }
    // The exit code is 0 only when run finished without failure.
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CourierStart {

    @Test
    fun run() {
        val commands = LinkedBlockingQueue<String>()
        // Stdin is read on its own daemon thread, so the loop keeps running the looper while no
        // command comes. At end of input, quit is read.
        Thread {
            val input = System.`in`.bufferedReader()
            while (true) commands.put(input.readLine() ?: "quit")
        }.apply { isDaemon = true }.start()

        // The port is 0 when backend.port is unset or is not a number.
        val server = CourierServer(System.getProperty("backend.port")?.toIntOrNull() ?: 0)
        // The server's address is put into courier.server before the app is launched.
        System.setProperty("courier.server", server.start())
        launch()
        val device = Device(Robolectric.buildActivity(HomeActivity::class.java).setup())
        var shown = ""
        while (true) {
            // Each round runs 100 ms of the main looper, then waits up to 100 ms for a command.
            idle(Duration.ofMillis(100))
            device.step()
            val activity = device.controller.get()
            val screen = screenText(activity)
            // The screen is printed and screen.png written only when the texts change.
            if (screen != shown) {
                shown = screen
                println("[screen]\n$screen")
                writePng(activity)
            }
            val command = commands.poll(100, TimeUnit.MILLISECONDS) ?: continue
            // With a limit of 3, the last word keeps its spaces: "type note leave at the door"
            // types "leave at the door". The list all splits every word, for location's four.
            val words = command.trim().split(Regex("\\s+"), limit = 3)
            val all = command.trim().split(Regex("\\s+"))
            // A tap target of several words is joined back into one text. A push takes key=value
            // pairs, each value running to the next key=: "push type=order title=New order" gives
            // type "order" and title "New order".
            when (words[0]) {
                "type" -> (find(activity, words[1]) as? EditText)?.setText(words.getOrElse(2) { "" })
                    ?: println("[start] no text field ${words[1]}")
                "tap" -> if (words.getOrNull(1) == "notification") device.tapNotification(words[2].toInt())
                    else find(activity, words.drop(1).joinToString(" "))?.let { clickable(it).performClick() }
                    ?: println("[start] nothing to tap: ${words.drop(1).joinToString(" ")}")
                "back" -> device.back()
                "code" -> println("[backend] code for ${words[1]}: ${server.lastCodeFor(words[1])}")
                "offer" -> println("[backend] order ${server.offerOrder(words[1])} offered")
                "assign", "takeoff", "reassign", "block", "warn", "ban", "revoke" ->   // the server's side: CourierServer.command
                    println("[backend] ${runCatching { server.command(command) }.getOrElse { it.toString() }}")
                "png" -> writePng(activity)
                "quit" -> return server.shutdown()
                "" -> Unit
                "push" -> device.push(Regex("(\\S+?)=(.*?)(?=\\s+\\S+?=|$)").findAll(command.trim().substringAfter(' ')).associate { it.groupValues[1] to it.groupValues[2] })
                "token" -> device.token(words[1])
                "background" -> device.background()
                "foreground" -> device.foreground()
                "reopen" -> device.reopen()
                "location" -> device.location(all[1].toDouble(), all[2].toDouble(), all.getOrNull(3) == "mock")
                "gps" -> device.gps(words[1] == "on")
                "network" -> Device.network(words[1] == "on")
                "notifications" -> device.notifications(words[1] == "on")
                "scroll" -> (find(activity, words[1]) as? androidx.recyclerview.widget.RecyclerView)?.let { device.scroll(it, words[2].toInt()) }
                    ?: println("[start] no list ${words[1]}")
                else -> println("[start] unknown command ${words[0]}")
            }
        }
    }

    companion object {
        /**
         * What the device does before the first activity: Robolectric creates no manifest provider, so the
         * androidx.startup provider is created as the manifest declares it (it runs the app's initializers), and
         * its settings have no ANDROID_ID, which the app's request headers carry, nor a network with internet.
         */
        fun launch() {
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "robolectric")
            // a device's package manager names the app's process after its package (WorkManager runs work only there)
            app.applicationInfo.processName = app.packageName
            // a start is a new process: androidx.startup's and WorkManager's singletons of an earlier start in this JVM go
            listOf(androidx.startup.AppInitializer::class.java to "sInstance", androidx.work.impl.WorkManagerImpl::class.java to "sDelegatedInstance",
                androidx.work.impl.WorkManagerImpl::class.java to "sDefaultInstance").forEach { (type, name) ->
                type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
            }
            // Firebase's provider (initOrder 100 in its manifest: before androidx.startup's) makes the default FirebaseApp
            Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            // the courier has granted the location permission that the app asks for
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            // it has a browser, a mail app and the navigation apps that the app knows (NavigationApp: Google Maps, 2GIS, Waze)
            mapOf("com.android.browser" to listOf(android.content.Intent.ACTION_VIEW, "http", "https"),
                "com.android.email" to listOf(android.content.Intent.ACTION_SENDTO, "mailto"),
                "com.google.android.apps.maps" to listOf(android.content.Intent.ACTION_VIEW, "http"),
                "ru.dublgis.dgismobile" to listOf(android.content.Intent.ACTION_VIEW, "dgis"),
                "com.waze" to listOf(android.content.Intent.ACTION_VIEW, "https")).forEach { (name, filter) ->
                val main = android.content.ComponentName(name, "$name.Main")
                // Each app gets one activity, named <package>.Main, whose filter takes its action
                // and schemes. CATEGORY_DEFAULT is there because startActivity resolves implicit
                // intents only to activities that carry it.
                shadowOf(app.packageManager).addActivityIfNotPresent(main)
                shadowOf(app.packageManager).addIntentFilterForActivity(main, android.content.IntentFilter(filter[0]).apply {
                    addCategory(android.content.Intent.CATEGORY_DEFAULT); filter.drop(1).forEach(::addDataScheme) })
            }
            // the device is on Wi-Fi with internet (Robolectric's default network has no capabilities)
            Device.network(true)
        }

        /**
         * The main looper runs what is due in [time] and the clock moves on by it, as idleFor does; but the frames of an
         * endless animation (each moves Robolectric's clock on by a frame) stop at its end, where idleFor's last idle would
         * run them on, and the clock ahead of the screen (the Home button's pulse ran seconds by, a snackbar with them).
         */
        fun idle(time: Duration) {
            val looper = shadowOf(Looper.getMainLooper())
            val end = android.os.SystemClock.uptimeMillis() + time.toMillis()
            // A next task time of 0 means nothing is queued, and the loop stops. Each task run
            // moves the clock to its time: with the clock at 1000 and a time of 100, a task at
            // 1050 runs, and the clock then moves on the 50 left to 1100.
            while (looper.nextScheduledTaskTime.toMillis() in 1..end) looper.runOneTask()
            val left = end - android.os.SystemClock.uptimeMillis()
            // left is never below 0, because no task later than end runs.
            if (left > 0) org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(left))
        }

        /** The views of every window on screen (the activity's, dialogs', toasts'), top one last. */
        fun roots(activity: Activity): List<View> {
            // WindowManagerGlobal is a hidden platform class, so its list of window views is read
            // by reflection.
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
            @Suppress("UNCHECKED_CAST")
            return (views as List<View>).ifEmpty { listOf(activity.window.decorView) }
        }

        fun visit(view: View, block: (View) -> Unit) {
            // A view that is not shown is skipped along with its whole subtree, so screenText and
            // find see only what is on screen.
            if (!view.isShown) return
            block(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i), block)
        }

        /** The texts shown, in the order of the view tree, each with its view id where it has one. */
        fun screenText(activity: Activity): String = buildString {
            roots(activity).forEach { root ->
                visit(root) { view ->
                    if (view is TextView && (view.text.isNotBlank() || view is EditText)) {
                        // A view with no resource entry name, such as one with a generated id,
                        // throws here and is listed without an id.
                        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
                        // A line reads like "  [tvTitle] Balance". An empty field shows its hint
                        // inside <>.
                        append("  ").append(id?.let { "[$it] " } ?: "").append(view.text.toString().ifEmpty { "<${view.hint ?: ""}>" }).append('\n')
                    }
                }
            }
        }

        /** The view with this id name, else the shown text view with this text. */
        fun find(activity: Activity, key: String): View? {
            // The result is 0 when no id has this name, and then only the texts are matched.
            val id = activity.resources.getIdentifier(key, "id", activity.packageName)
            var found: View? = null
            // Windows are searched top one first, and only the first match is kept, so a dialog's
            // view wins over the same id or text under it.
            roots(activity).asReversed().forEach { root ->
                visit(root) { view ->
                    if (found == null && ((id != 0 && view.id == id) || (view is TextView && view.text.toString() == key))) found = view
                }
            }
            return found
        }

        /** What a finger on [view] taps: the view, or its nearest clickable ancestor (a list row for its text). */
        fun clickable(view: View): View {
            var tapped = view
            // The climb stops at the window's root view when no ancestor is clickable, and that
            // root is tapped.
            while (!tapped.isClickable && tapped.parent is View) tapped = tapped.parent as View
            return tapped
        }

        fun writePng(activity: Activity) {
            // A failure to draw or write leaves screen.png as it was and does not stop the start.
            runCatching {
                val root = roots(activity).last()
                // createBitmap rejects a width or height of 0, which a root has before layout.
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(android.graphics.Canvas(bitmap))
                File("screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
    }
}
