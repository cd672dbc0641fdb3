/*
 * Scrolls the given nested scroll view fully down each time it runs.
 */
package app.courier.di.balance

import android.view.View
import androidx.core.widget.NestedScrollView

class ScrollToBottomRunnable(private val scrollView: NestedScrollView) : Runnable {
    override fun run() {
        scrollView.fullScroll(View.FOCUS_DOWN)
    }
}
