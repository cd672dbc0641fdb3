/*
 * A text button that paints its background with a pulsing drawable and exposes online and banned
 * as custom drawable states. Setting either flag refreshes the drawable state, which runs
 * onCreateDrawableState again to merge the matching state sets. The pulse starts on attach and
 * when the view becomes visible, and stops on detach or when the view is hidden, so it runs only
 * while the button can be seen.
 */
package ua.obdavo.app.courier.ui.home

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import app.courier.ui.home.pulse.PulsingButtonDrawable
import com.google.android.material.textview.MaterialTextView
import ua.obdavo.courier_app.R

class OnlineOfflineButton(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs, 0), Animatable
{
    companion object {

        internal val ONLINE_STATE_SET = intArrayOf(R.attr.state_online)
        internal val BANNED_STATE_SET = intArrayOf(R.attr.state_banned)
    }

    internal val drawable: PulsingButtonDrawable
    private var initialized: Boolean
    var online: Boolean = false
        set(value) {
            // Skipping equal values avoids a needless drawable-state refresh.
            if (field != value)
            {
                field = value
                refreshDrawableState()
            }
        }

    var banned: Boolean = false
        set(value) {
            if (field != value)
            {
                field = value
                refreshDrawableState()
            }
        }

    init {
        drawable = PulsingButtonDrawable(context, R.drawable.btn_online_offline)
        context.obtainStyledAttributes(attrs, R.styleable.OnlineOfflineButton, 0, 0).apply {
            // This reads index 0 of the styleable array, and animation stays on when the attribute
            // is absent.
            drawable.animationEnabled = getBoolean(0, true)
            recycle()
        }
        background = drawable
        initialized = true
    }

    override fun isRunning(): Boolean = drawable.isRunning

    override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE)
        {
            drawable.start()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The two extra slots leave room for the online and banned states merged below, because
        // mergeDrawableStates writes into this array.
        val stateSet = super.onCreateDrawableState(extraSpace+2)
        if (online)
        {
            mergeDrawableStates(stateSet,ONLINE_STATE_SET)
        }

        if (banned)
        {
            mergeDrawableStates(stateSet, BANNED_STATE_SET)
        }
        return stateSet
    }

    override fun onDetachedFromWindow()
    {
        drawable.stop()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This guards calls that arrive before init has assigned drawable, while initialized still
        // holds its default false.
        if (!initialized)
            return

        if (visibility == View.VISIBLE)
        {
            if (!drawable.isRunning)
            {
                drawable.start()
            }
        }
        else
        {
            drawable.stop()
        }
    }

    override fun start() {
        drawable.start()
    }

    override fun stop() {
        drawable.stop()
    }
}
