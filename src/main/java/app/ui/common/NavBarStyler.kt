/*
 * Insetter type block that applies the selected insets as bottom padding only.
 */
package app.ui.common

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object NavBarStyler : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(applier: InsetterApplyTypeDsl) {
        applier.padding(bottom = true)
    }
}
