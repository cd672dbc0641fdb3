// Stand-in for AndroidX Core's ContextCompat under its obfuscated name.
package u.h.c

import android.content.Context
import androidx.core.content.ContextCompat

object a {
    /** ContextCompat.getColor. */
    @JvmStatic
    fun b(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
