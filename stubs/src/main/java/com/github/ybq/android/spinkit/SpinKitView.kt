// Stand-in for Android-SpinKit's SpinKitView (com.github.ybq:Android-SpinKit, not served here): a plain
// indeterminate framework ProgressBar.
package com.github.ybq.android.spinkit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

open class SpinKitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressBar(context, attrs, defStyleAttr)
