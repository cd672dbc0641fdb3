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
    val server = CourierServer()
    lateinit var activity: HomeActivity

    fun start() = apply {
        System.setProperty("courier.server", server.start())
        CourierStart.launch()
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    fun screen(): String = CourierStart.screenText(activity)

    /** Runs the main looper (and lets the app's background work answer) until [shown] holds for the screen. */
    fun waitFor(timeoutSeconds: Long = 20, shown: (String) -> Boolean): String {
        val end = System.currentTimeMillis() + timeoutSeconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val screen = screen()
            if (shown(screen)) return screen
            Thread.sleep(20)
        }
        fail("not shown in ${timeoutSeconds}s; the screen:\n${screen()}")
        error("unreachable")
    }

    fun waitFor(text: String) = waitFor { it.contains(text) }

    fun type(id: String, text: String) {
        (CourierStart.find(activity, id) as EditText).setText(text)
    }

    fun tap(key: String) {
        var view = CourierStart.find(activity, key) ?: fail("nothing to tap: $key\n${screen()}").let { error("") }
        // a finger on a row's text taps the row that handles it
        while (!view.isClickable && view.parent is android.view.View) view = view.parent as android.view.View
        view.performClick()
    }

    /** Logs [phone] (a Ukrainian number without +380) in on the login screen, with the code the replacement sent. */
    fun logIn(phone: String = "501112233") = apply {
        waitFor("Send SMS code")
        type("codeInput", phone)
        tap("cbPolicy")
        tap("buttonLoginAction")
        waitFor("Code from the SMS")
        server.lastCodeFor("+380$phone")!!.forEachIndexed { i, digit -> type("edtSms${i + 1}", digit.toString()) }
        waitFor("btnCourierState")
    }

    fun stop() = server.shutdown()
}
