package app.ui.common

import y.a.a.e

class WindowStyleLambda(val index: Int) : (e) -> Unit {
    override fun invoke(toolBar: e) {
        // The last argument marks which of the flags keep their default values
        when (index) {
            1 -> {
                e.a(toolBar, false, true, false, false, true, false, false, false, NavBarStyler, 237)
            }
            0 ->
                e.a(toolBar, false, false, true, false, false, true, false, false, StatusBarStyler, 219)
        }
    }

    companion object {
        val toolbarStyle = WindowStyleLambda(0)
        val viewStyle = WindowStyleLambda(1)
    }
}
