/*
 * Insetter type block that applies the selected insets as top padding only.
 */
package app.ui.common

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object StatusBarStyler : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(applier: InsetterApplyTypeDsl) {
        applier.padding(top = true)
    }
}
