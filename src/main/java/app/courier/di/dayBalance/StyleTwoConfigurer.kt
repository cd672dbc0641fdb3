/*
 * The same shape of insets setup, but it applies the inset as bottom padding.
 */
package app.courier.di.dayBalance

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object StyleTwoConfigurer : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(configureStatusBar: InsetterApplyTypeDsl) {
        configureStatusBar.padding(bottom = true)
    }
}
