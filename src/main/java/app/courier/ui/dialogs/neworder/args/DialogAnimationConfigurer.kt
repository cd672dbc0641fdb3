/*
 * Inset rule that applies the bottom inset as a bottom margin on the view.
 */
package app.courier.ui.dialogs.neworder.args

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

internal val DialogAnimationConfigurer: InsetterApplyTypeDsl.() -> Unit = {
    margin(bottom = true)
}
