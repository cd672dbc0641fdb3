package app.ui.welvetix.args

import y.a.a.d

val StateResetter =
    fun d.() {
        b()
    }
