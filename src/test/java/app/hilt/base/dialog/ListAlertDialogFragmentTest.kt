/*
 * Robolectric tests show two dialog fragments inside a bare host activity and check what each one
 * reports back. The host activity acts as Hilt's generated component manager and gives each
 * fragment a FragmentScope, so no app graph is built. Each test gets its host from host(), shows a
 * dialog, and idles the main looper so pending fragment transactions run. It then acts on the
 * dialog, idles again so results and callbacks are delivered, and asserts.
 */
package app.hilt.base.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.hilt.base.BottomAlertDialogFragment
import app.hilt.base.BottomAlertDialogParams
import app.hilt.base.SupportBaseFragmentInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.obdavo.courier_app.R

@RunWith(RobolectricTestRunner::class)
class ListAlertDialogFragmentTest {

    // A host whose component builds, for each fragment, a component that injects nothing and makes
    // view models with the fragment's default factory (the app's own graph is not needed here)
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        private val component = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                // The fragment passed in is ignored, and each build() returns a new FragmentScope.
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = FragmentScope()
            }
        }

        override fun generatedComponent(): Any = component
    }

    /**
     * The scope implements both injector interfaces, so either dialog type can inject from it;
     * both inject methods do nothing, so injected fields are left unset.
     */
    class FragmentScope : FragmentComponent, GeneratedComponent, DialogFragmentInjector, SupportBaseFragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint {
        override fun inject(listAlertDialogFragment: ListAlertDialogFragment) = Unit
        override fun inject(bottomAlertDialogFragment: BottomAlertDialogFragment) = Unit
        /**
         * The empty set means no view model keys come from Hilt, and build() throws, so any view
         * model that needed the component would fail the test at once.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptySet(), object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
                override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this
                override fun build() = error("no view model of this test comes from the component")
            })
    }

    private fun host(): HostActivity {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        // The theme is set before setup() because setup() runs onCreate, where AppCompat needs its
        // theme already in place.
        controller.get().setTheme(R.style.Theme_ObdavoCourier)
        return controller.setup().get()
    }

    @Test
    fun handsBackTheOptionChosen() {
        val activity = host()
        var result: AlertResult? = null
        // The listener is registered before the dialog is shown, with the activity as lifecycle
        // owner; setup() has already started the activity, so the result is delivered as soon as
        // it is set.
        activity.supportFragmentManager.setFragmentResultListener(ListAlertDialogFragment.KEY_REQUEST, activity) { _, bundle ->
            result = bundle.getParcelable(ListAlertDialogFragment.KEY_RESULT)
        }
        val dialog = ListAlertDialogFragment().apply {
            arguments = bundleOf(ListAlertDialogFragment.KEY_ARGS to ListAlertDialogFragment.Args(
                title = "Navigator", message = "", positiveBtnText = "OK", negativeBtnText = null,
                dontAskAgainVisible = false, dontAskAgainText = null, dontAskAgainCheckedByDefault = false,
                preselectedPosition = 0, items = listOf("Google Maps", "2GIS", "Waze"),
            ))
        }

        dialog.show(activity.supportFragmentManager, ListAlertDialogFragment.TAG)
        // Idling commits the show transaction, so the dialog's binding exists before the next
        // calls use it.
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing index 2 overrides preselectedPosition 0, so the expected result carries 2
        // rather than 0.
        dialog.onOptionSelected(2)
        dialog.binding!!.btnAlertPositiveAction.performClick()
        // This idle delivers the fragment result that the positive click set.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AlertResult.Positive(2, false), result)
    }

    @Test
    fun aBottomAlertThatOnlyListensForItsCancelHearsIt() {
        var cancelled = false
        val alert = BottomAlertDialogFragment.show(
            host().supportFragmentManager, BottomAlertDialogParams(title = "Arrived?", onCancelledListener = { cancelled = true })
        )
        shadowOf(Looper.getMainLooper()).idle()
        // cancel() is used instead of dismiss() so that the cancel path, and with it
        // onCancelledListener, runs.
        alert.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(cancelled)
    }
}
