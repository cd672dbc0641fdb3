/*
 * Applies the inset types chosen by ScreenConfigInitializer as padding on the view.
 */
package app.base.dialog

val ReceiverConfigInitializer: (dev.chrisbanes.insetter.InsetterApplyTypeDsl) -> Unit = {
    it.padding()
}
