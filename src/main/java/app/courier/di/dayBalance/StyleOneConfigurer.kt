/*
 * A shared insets setup that applies the chosen inset type as top padding.
 */
package app.courier.di.dayBalance

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object StyleOneConfigurer : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(configureStatusBar: InsetterApplyTypeDsl) {
        configureStatusBar.padding(top = true)
    }
}
