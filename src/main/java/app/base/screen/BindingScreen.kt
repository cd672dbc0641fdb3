/*
 * Binding fragment base for screens. It calls applyWindowStyle each time w0 runs, only after
 * super.w0 has returned.
 */
package app.base.screen

import androidx.viewbinding.ViewBinding
import app.ui.common.BaseBindingFragment

/**
 * Экран на основе [BaseBindingFragment]
 */
abstract class BindingScreen<T: ViewBinding> : BaseBindingFragment<T> {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun w0() {
        super.w0()
        applyWindowStyle()
    }
}
