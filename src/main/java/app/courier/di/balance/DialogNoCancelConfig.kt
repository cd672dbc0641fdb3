/*
 * Insetter setup that applies window insets as top padding only.
 */
package app.courier.di.balance

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object DialogNoCancelConfig : (InsetterApplyTypeDsl) -> Unit {

    override fun invoke(receiver: InsetterApplyTypeDsl) {
        receiver.padding(top = true)
    }

}
