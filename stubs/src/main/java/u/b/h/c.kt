// Stands in for AppCompat's ContextThemeWrapper (androidx.appcompat.view.ContextThemeWrapper) under its obfuscated name.
package u.b.h

import android.content.Context

open class c(base: Context, themeResId: Int) : androidx.appcompat.view.ContextThemeWrapper(base, themeResId)
