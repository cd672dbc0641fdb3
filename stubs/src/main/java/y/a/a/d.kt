// Stand-in for Insetter's InsetterApplyTypeDsl under its obfuscated name: c() pads the sides named, a() sets
// margins, applying to the real DSL. Kept only for the seven configurers nothing applies (DefaultSettingsConfigurer,
// DialogNoCancelConfig, DialogTouchConfig, StyleOne/TwoConfigurer, ModalDialogConfigurer, DialogAnimationConfigurer).
package y.a.a

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

class d(private val dsl: InsetterApplyTypeDsl) {

    /** padding() of the sides named. */
    fun c(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, horizontal: Boolean, vertical: Boolean) =
        dsl.padding(left = left, top = top, right = right, bottom = bottom, horizontal = horizontal, vertical = vertical)
    // margin() on the sides named
    fun a(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, horizontal: Boolean, vertical: Boolean) =
        dsl.margin(left = left, top = top, right = right, bottom = bottom, horizontal = horizontal, vertical = vertical)
    // the new order dialog's margin(left, top, right, bottom)
    fun a(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) = dsl.margin(left = left, top = top, right = right, bottom = bottom)

    // the pager's insets: padding on top (status bar) or at the bottom (app bar over the navigation bar)
    fun c(applyToStatusBar: Boolean = false, applyToAppBar: Boolean = false) =
        dsl.padding(top = applyToStatusBar, bottom = applyToAppBar)

    companion object {
        /** padding() with defaults: the mask marks the sides left at their default, which is false like those passed. */
        @JvmStatic
        fun c(
            dsl: d, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, horizontal: Boolean, vertical: Boolean,
            mask: Int,
        ) = dsl.dsl.padding(left = left, top = top, right = right, bottom = bottom, horizontal = horizontal, vertical = vertical)
    }
}
