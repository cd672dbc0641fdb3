/*
 * Builds three single-color tints once, at construction, each from a theme attribute paired with a
 * color resource. ColorStateList.valueOf gives that one color for every state. The tints don't
 * follow later theme changes.
 */
package app.ui.map.theme

import android.content.Context
import android.content.res.ColorStateList
import m.a.a.a.v0.m.n1.c
import ua.obdavo.courier_app.R

class MarkerColorStates(context: Context) {
    val onPrimaryTint: ColorStateList
    val darkTint: ColorStateList
    val primaryTint: ColorStateList

    init {
        with(context) {
            val onPrimary = c.s0(this, R.attr.colorOnPrimary, R.color.gray_0)
            onPrimaryTint = ColorStateList.valueOf(onPrimary)

            val primaryDark = c.s0(this, R.attr.colorPrimaryDark, R.color.gray_800)
            darkTint = ColorStateList.valueOf(primaryDark)

            val primary = c.s0(this, R.attr.colorPrimary, R.color.primary_400)
            primaryTint = ColorStateList.valueOf(primary)
        }
    }
}
