package app.courier.ui.detail.pager.progress

import y.a.a.d

internal object PagerSetupStepOne : (d) -> Unit {

    override fun invoke(applier: d) {
        applier.c(
            applyToStatusBar = true
        )
    }
}
