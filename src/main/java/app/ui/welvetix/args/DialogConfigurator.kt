/*
 * Insetter setup block that applies the chosen window insets as a bottom margin only.
 */
package app.ui.welvetix.args

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

val DialogConfigurator = fun InsetterApplyTypeDsl.() {
    margin(false, false, false, true, false, false)
}
