package ua.obdavo.app.courier.ui.detail.pager

import app.courier.ui.detail.pager.progress.PagerSetupStepOne
import app.courier.ui.detail.pager.progress.PagerSetupStepTwo
import y.a.a.e

class PagerConfigurator(
    private val variant: Int,
) : (e) -> Unit {

    override fun invoke(dsl: e) {
        if (variant == 0) {
            e.a(dsl, false, false, true, false, false, true, false, false, PagerSetupStepOne, 219)
            return
        }
        if (variant != 1) {
            throw NullPointerException()
        }
        e.a(dsl, false, true, false, false, true, false, false, false, PagerSetupStepTwo, 237)
        val builder = dsl.a
        builder.c = 1
        dsl.a = builder
    }

    companion object {
        val pagerAction = PagerConfigurator(1)
        val toolbarAction = PagerConfigurator(0)
    }
}
