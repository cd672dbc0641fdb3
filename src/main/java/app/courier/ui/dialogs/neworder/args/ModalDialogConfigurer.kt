/*
 * Inset rule that applies the bottom inset as bottom padding, not margin.
 */
package app.courier.ui.dialogs.neworder.args

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

internal val ModalDialogConfigurer: InsetterApplyTypeDsl.() -> Unit = {
    padding(bottom = true)
}
