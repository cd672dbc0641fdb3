package app.courier.ui.home.progress

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ua.obdavo.app.courier.ui.home.view.RocketLinearProgressView

class ProgressValueProperty(
    initialValue: RocketLinearProgressView.ProgressState,
    private val progressView: RocketLinearProgressView
) : ObservableProperty<RocketLinearProgressView.ProgressState>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: RocketLinearProgressView.ProgressState,
        newValue: RocketLinearProgressView.ProgressState
    ) {
        if (newValue != oldValue) {
            progressView.applyMode(progressView.binding)
        }
    }
}
