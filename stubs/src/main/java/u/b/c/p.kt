// Stand-in for AppCompat's AppCompatDialog under its obfuscated name: the real dialog; c() is
// supportRequestWindowFeature().
package u.b.c

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

open class p(context: Context, theme: Int) : AppCompatDialog(context, theme) {
    fun c(featureId: Int): Boolean = supportRequestWindowFeature(featureId)
}
