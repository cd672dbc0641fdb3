package app.courier.ui.dialogs.neworder.args

import y.a.a.d

internal val DialogAnimationConfigurer: d.() -> Unit = {
    a(false, false, false, true)
}
