/*
 * Holds the view's Progress value and reruns the binding's mode setup after each assignment that
 * changes it.
 */
package app.courier.ui.home.progress

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ua.obdavo.app.courier.ui.home.view.RocketLinearProgressView

class ProgressValueProperty(
    initialValue: RocketLinearProgressView.Progress,
    private val progressView: RocketLinearProgressView
) : ObservableProperty<RocketLinearProgressView.Progress>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: RocketLinearProgressView.Progress,
        newValue: RocketLinearProgressView.Progress
    ) {
        // Reassigning an equal Progress is skipped, so setting the same value again leaves the
        // current setup untouched.
        if (newValue != oldValue) {
            with(progressView) { binding.setupMode() }
        }
    }
}
