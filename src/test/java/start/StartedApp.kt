package start

import android.os.Looper
import android.widget.EditText
import backend.CourierServer
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ua.obdavo.app.courier.ui.home.HomeActivity

/**
 * The program started for a test as [CourierStart] starts it: the backend replacement up, CourierApp (the
 * manifest's application) with its startup provider, HomeActivity launched; the main looper runs while the test
 * waits for a screen. Call it from a Robolectric test.
 */
class StartedApp {
    /**
     * Each instance runs its own backend. start() passes its address to the app through the
     * courier.server property.
     */
    val server = CourierServer()
    /** The device's and Firebase's part, as the start has it ([Device.step] runs while the test waits). */
    lateinit var device: Device
    val activity: HomeActivity get() = device.controller.get()

    fun start() = apply {
        // Set before the launch, so the app starts against this server.
        System.setProperty("courier.server", server.start())
        CourierStart.launch()
        device = Device(Robolectric.buildActivity(HomeActivity::class.java).setup())
    }

    fun screen(): String = CourierStart.screenText(activity)

    /** Runs the main looper (and lets the app's background work answer) until [shown] holds for the screen. */
    fun waitFor(timeoutSeconds: Long = 20, shown: (String) -> Boolean): String {
        // A wall-clock deadline. The default of 20 s is 20 000 ms, polled in steps of 100 ms of
        // looper time plus a 20 ms sleep.
        val end = System.currentTimeMillis() + timeoutSeconds * 1000
        while (System.currentTimeMillis() < end) {
            // Moves the looper's clock by 100 ms, so delayed posts run as well as pending ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            device.step()
            val screen = screen()
            if (shown(screen)) return screen
            // The short sleep lets background threads and the server answer between looper runs.
            Thread.sleep(20)
        }
        // fail() throws, but its Kotlin type is Unit, not Nothing, so error() ends the branch for
        // the type checker.
        fail("not shown in ${timeoutSeconds}s; the screen:\n${screen()}")
        error("unreachable")
    }

    fun waitFor(text: String) = waitFor { it.contains(text) }

    fun type(id: String, text: String) {
        (CourierStart.find(activity, id) as EditText).setText(text)
    }

    fun tap(key: String) {
        // A missing key fails with the current screen text. error("") only gives the elvis branch
        // the Nothing type.
        CourierStart.clickable(CourierStart.find(activity, key) ?: fail("nothing to tap: $key\n${screen()}").let { error("") }).performClick()
    }

    /** Logs [phone] (a Ukrainian number without +380) in on the login screen, with the code the replacement sent. */
    fun logIn(phone: String = "501112233") = apply {
        waitFor("Send SMS code")
        type("codeInput", phone)
        tap("cbPolicy")
        tap("buttonLoginAction")
        waitFor("Code from the SMS")
        // Each digit of the server's code goes into its own field. For example, code "1234" fills
        // edtSms1 to edtSms4 with 1, 2, 3 and 4.
        server.lastCodeFor("+380$phone")!!.forEachIndexed { i, digit -> type("edtSms${i + 1}", digit.toString()) }
        // The home state button marks a finished login.
        waitFor("btnCourierState")
    }

    /** Waits until the server's [channel] has [phone]: the cable subscribes again after login, and a push before that reaches no one. */
    fun waitForChannel(channel: backend.Channel, phone: String = "+380501112233") = waitFor(60) { server.subscriptions(phone, channel) > 0 }

    /** [phone] goes online on Home once the server's order channel has it. */
    fun goOnline(phone: String = "+380501112233") {
        // If the courier went online before the order channel had the phone, offers sent right
        // afterwards would reach no one.
        waitForChannel(backend.Channel.ORDERS, phone)
        tap("btnCourierState")
        waitFor("[btnCourierState] Stop")
    }

    /** The activity the app has started last, once the main looper has run what a tap posted. */
    fun started(): android.content.Intent {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(activity.application).nextStartedActivity
    }

    /** The courier closes the app (the process goes to the background, as ProcessLifecycleOwner tells it), then the server stops. */
    fun stop() {
        // device exists only after start(), so a test that failed before start() still reaches
        // server.shutdown().
        if (::device.isInitialized) device.close()
        // One second of looper time lets the app react to going to the background before the
        // server goes away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.shutdown()
    }
}
