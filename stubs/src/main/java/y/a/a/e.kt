// Stand-in for Insetter's InsetterDsl under its obfuscated name: a() is type(), applying to the real DSL.
package y.a.a

import dev.chrisbanes.insetter.InsetterDsl

class e(private val dsl: InsetterDsl) {

    fun a(
        ime: Boolean,
        navigationBars: Boolean,
        statusBars: Boolean,
        systemGestures: Boolean,
        mandatorySystemGestures: Boolean,
        tappableElement: Boolean,
        displayCutout: Boolean,
        captionBar: Boolean,
        f: (d) -> Unit,
    ) = dsl.type(ime, navigationBars, statusBars, systemGestures, mandatorySystemGestures, tappableElement, displayCutout, captionBar) {
        f(d(this))
    }

    companion object {
        /** type() with defaults: the mask marks the flags left at their default, which is false like those passed. */
        @JvmStatic
        fun a(
            dsl: e, ime: Boolean, navigationBars: Boolean, statusBars: Boolean, systemGestures: Boolean,
            mandatorySystemGestures: Boolean, tappableElement: Boolean, displayCutout: Boolean, captionBar: Boolean,
            f: (d) -> Unit, mask: Int,
        ) = dsl.a(ime, navigationBars, statusBars, systemGestures, mandatorySystemGestures, tappableElement, displayCutout, captionBar, f)
    }

    // the Insetter builder as the pager sets it (c = consume: 0 none, 1 all, 2 auto)
    class Builder { var c = 0 }
    var a: Builder
        get() = Builder()
        set(value) = dsl.consume(value.c)
}
