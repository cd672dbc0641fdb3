package app.courier.ui.detail.pager.progress

import y.a.a.d

internal object PagerSetupStepTwo : (d) -> Unit {

    override fun invoke(applier: d) {
        applier.c(
            applyToAppBar = true
        )
    }
}
