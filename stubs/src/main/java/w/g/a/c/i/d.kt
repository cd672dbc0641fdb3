// Stand-in for Material's BottomSheetDialog under its obfuscated name: the real dialog; e() is getBehavior().
package w.g.a.c.i

import android.content.Context
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class d(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    fun e(): BottomSheetBehavior<FrameLayout> = behavior
}
