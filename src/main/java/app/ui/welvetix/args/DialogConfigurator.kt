package app.ui.welvetix.args

import y.a.a.d

val DialogConfigurator = fun d.() {
    a(false, false, false, true, false, false)
}
