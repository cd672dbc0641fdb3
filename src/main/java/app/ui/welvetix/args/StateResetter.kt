/*
 * Insetter setup block that applies the chosen window insets as view padding.
 */
package app.ui.welvetix.args

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

val StateResetter =
    fun InsetterApplyTypeDsl.() {
        padding()
    }
