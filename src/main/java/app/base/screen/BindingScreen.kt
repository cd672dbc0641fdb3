package app.base.screen

import app.ui.common.BaseBindingFragment

/**
 * Экран на основе [BaseBindingFragment]
 */
abstract class BindingScreen<T: u.e0.a> : BaseBindingFragment<T> {

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun w0() {
        super.w0()
        applyWindowStyle()
    }
}
