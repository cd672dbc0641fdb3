// Stand-in for Insetter's InsetterApplyTypeDsl under its obfuscated name: b() pads every side, c() pads the
// sides named, applying to the real DSL.
package y.a.a

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

class d(private val dsl: InsetterApplyTypeDsl) {

    fun b() = dsl.padding()

    // part 7 (#8): the new order dialog's margin(left, top, right, bottom) and padding(left, top)
    fun a(left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) = dsl.margin(left = left, top = top, right = right, bottom = bottom)

    fun c(left: Boolean, top: Boolean) = dsl.padding(left = left, top = top)

    companion object {
        /** padding() with defaults: the mask marks the sides left at their default, which is false like those passed. */
        @JvmStatic
        fun c(
            dsl: d, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean, horizontal: Boolean, vertical: Boolean,
            mask: Int,
        ) = dsl.dsl.padding(left = left, top = top, right = right, bottom = bottom, horizontal = horizontal, vertical = vertical)
    }
}
