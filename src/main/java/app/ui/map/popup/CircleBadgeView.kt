/*
 * Builds a round badge in code: a centered single-line text view, created under a gray theme
 * overlay, sits on a white GradientDrawable. The drawable is kept in a field so
 * backgroundDrawableColor can recolor it later.
 */
package app.ui.map.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.notifications.resolveAttributeData
import com.google.android.material.textview.MaterialTextView
import ua.obdavo.courier_app.R
import w.g.c.w.l.h

class CircleBadgeView(context: Context) : FrameLayout(context) {
    val textView: MaterialTextView

    private val backgroundDrawable: GradientDrawable

    /**
     * Write-only: reading throws, so callers can set a color but can't read it back.
     */
    var backgroundDrawableColor: Int
        get() = throw IllegalStateException("Not meant to be called.")
        set(value) = backgroundDrawable.setColor(value)

    init {
        val inflationContext = ContextThemeWrapper(context, R.style.ThemeOverlay_ObdavoCourier_New_Gray)

        textView = MaterialTextView(inflationContext, null).apply {
            // The appearance attribute is resolved in the outer context's theme, not in the gray
            // overlay used to create the view.
            val theme = context.theme

            val appearance = theme.resolveAttributeData(R.attr.textAppearanceBody2)

            // The overload that takes only a resource id exists from API 23; older versions need
            // the one with a context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextAppearance(appearance)
            } else {
                setTextAppearance(this.context, appearance)
            }

            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END

            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        }

        backgroundDrawable = GradientDrawable().apply {
            // A radius far above half the 48dp size rounds the corners fully, so the badge draws
            // as a circle.
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, context.resources.displayMetrics)
            setColor(Color.WHITE)
        }

        val size = h.C3(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics))

        layoutParams = LayoutParams(size, size, Gravity.CENTER)
        background = backgroundDrawable

        addView(textView)
    }
}
