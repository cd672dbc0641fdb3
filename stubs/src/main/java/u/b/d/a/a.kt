// Stand-in for AppCompat's AppCompatResources under its obfuscated name: b() is getDrawable(context, resId).
package u.b.d.a

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object a {
    @JvmStatic
    fun b(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
