/*
 * Insetter configuration step that applies the top inset as padding.
 */
package app.courier.ui.detail.pager.progress

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

internal object PagerSetupStepOne : (InsetterApplyTypeDsl) -> Unit {

    override fun invoke(applier: InsetterApplyTypeDsl) {
        applier.padding(
            top = true
        )
    }
}
