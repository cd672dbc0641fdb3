/*
 * Applies padding for the inset types chosen by the enclosing insetter configuration.
 */
package app.courier.login

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object ClearTransientState : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(target: InsetterApplyTypeDsl) {
        target.padding()
    }
}
