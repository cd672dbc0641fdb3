// Stand-in for Material's CircularProgressIndicator under an obfuscated name (e() is show(), c() is hide()); the
// real one is final, so this is an indeterminate framework ProgressBar shown and hidden the same way.
package w.g.a.c.a0

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

class c(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {

    fun e() {
        visibility = View.VISIBLE
    }

    fun c() {
        visibility = View.INVISIBLE
    }
}
