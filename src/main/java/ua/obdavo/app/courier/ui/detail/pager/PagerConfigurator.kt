/*
 * Chooses inset handling by an integer variant. Variant 0 handles status bars and tappable
 * elements. Variant 1 handles navigation bars and mandatory system gestures, then consumes them.
 */
package ua.obdavo.app.courier.ui.detail.pager

import app.courier.ui.detail.pager.progress.PagerSetupStepOne
import app.courier.ui.detail.pager.progress.PagerSetupStepTwo
import dev.chrisbanes.insetter.InsetterDsl

class PagerConfigurator(
    private val variant: Int,
) : (InsetterDsl) -> Unit {

    override fun invoke(dsl: InsetterDsl) {
        if (variant == 0) {
            dsl.type(statusBars = true, tappableElement = true, f = PagerSetupStepOne)
            return
        }
        // Any variant other than 0 or 1 throws, so only the two companion instances can be used.
        if (variant != 1) {
            throw NullPointerException()
        }
        dsl.type(navigationBars = true, mandatorySystemGestures = true, f = PagerSetupStepTwo)
        dsl.consume(true)
    }

    companion object {
        val pagerAction = PagerConfigurator(1)
        val toolbarAction = PagerConfigurator(0)
    }
}
