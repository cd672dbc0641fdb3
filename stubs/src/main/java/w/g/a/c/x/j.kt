// Stand-in for Material's ShapeAppearanceModel under its obfuscated name: the real model; b() is toBuilder()
// on the real builder, whose d() is setAllCorners() and a() is build().
package w.g.a.c.x

import com.google.android.material.shape.ShapeAppearanceModel

open class j : ShapeAppearanceModel() {

    class a(private val builder: ShapeAppearanceModel.Builder) {
        fun d(cornerFamily: Int, cornerSize: Float): a = apply { builder.setAllCorners(cornerFamily, cornerSize) }

        fun a(): ShapeAppearanceModel = builder.build()
    }

    companion object {
        @JvmStatic
        fun b(model: ShapeAppearanceModel): a = a(model.toBuilder())
    }
}
