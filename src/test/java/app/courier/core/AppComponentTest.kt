/*
 * Starts a local CourierServer before each test and puts its address in the courier.server system
 * property. It clears the property and shuts the server down afterwards. The test walks from
 * CourierApp's generated component to the retained component, then to the view model component. It
 * requires exactly 18 view model factories, each keyed by the class name of the model it builds.
 */
package app.courier.core

import android.provider.Settings
import androidx.lifecycle.SavedStateHandle
import backend.CourierServer
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.obdavo.app.courier.CourierApp

/** The start's graph: CourierApp builds AppComponent, whose view model component builds every view model it names. */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    private val server = CourierServer()

    @Before
    fun setUp() {
        // The property is set in setUp, before the test body first obtains the component.
        System.setProperty("courier.server", server.start())
    }

    @After
    fun tearDown() {
        System.clearProperty("courier.server")
        server.shutdown()
    }

    @Test
    fun theApplicationBuildsEveryViewModelOfItsGraph() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CourierApp)
        // a device always has one; Robolectric's settings start empty
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        assertTrue(component.listeners.isNotEmpty())
        val retained = component.retainedComponentBuilder().build() as AppComponent.RetainedComponent
        // The view model component is built with an empty SavedStateHandle, as a freshly created
        // view model would get.
        val factories = retained.ViewModelComponentBuilder(null).savedStateHandle(SavedStateHandle()).build()
            .viewModelFactories()
        // A fixed count: adding or removing a view model in the graph must change this number.
        assertEquals(18, factories.size)
        for ((name, provider) in factories) {
            // get() builds each view model, so an unsatisfiable dependency fails here, and each
            // key must equal the built object's class name.
            assertEquals(name, provider.get().javaClass.name)
        }
    }
}
