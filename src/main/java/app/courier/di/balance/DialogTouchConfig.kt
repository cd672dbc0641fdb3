/*
 * Insetter setup that applies window insets as bottom padding only.
 */
package app.courier.di.balance

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object DialogTouchConfig : (InsetterApplyTypeDsl) -> Unit {

    override fun invoke(receiver: InsetterApplyTypeDsl) {
        receiver.padding(bottom = true)
    }

}
