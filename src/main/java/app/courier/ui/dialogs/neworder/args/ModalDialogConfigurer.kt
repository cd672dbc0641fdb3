package app.courier.ui.dialogs.neworder.args

import y.a.a.d

internal val ModalDialogConfigurer: d.() -> Unit = {
    c(false, true)
}
