/*
 * Installs an SmsTextWatcher on itself and holds a single TextChangeListener weakly.
 */
package ua.obdavo.app.courier.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.sms.input.SmsTextWatcher
import java.lang.ref.WeakReference

class JumpingFocusEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs, 0) {

    /**
     * Stays null until setTextWatcher is called, and can be cleared once the listener has no other
     * strong holder.
     */
    var watcherRef: WeakReference<TextChangeListener>? = null

    init {
        addTextChangedListener(SmsTextWatcher(this))
    }

    fun setTextWatcher(watcher: TextChangeListener) {
        // Replaces any earlier listener, because only one is kept.
        watcherRef = WeakReference(watcher)
    }

    interface TextChangeListener {
        fun onTextChanged(editText: JumpingFocusEditText, text: CharSequence?)
    }

}
