// Stand-in for Material's MaterialShapeDrawable under its obfuscated name: the real drawable.
package w.g.a.c.x

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

open class g(shapeAppearanceModel: ShapeAppearanceModel) : MaterialShapeDrawable(shapeAppearanceModel)
