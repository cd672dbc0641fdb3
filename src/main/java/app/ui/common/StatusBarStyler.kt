package app.ui.common

import y.a.a.d

object StatusBarStyler : (d) -> Unit {
    override fun invoke(applier: d) {
        // The last argument marks which of the flags keep their default values
        d.c(applier, false, true, false, false, false, false, 61)
    }
}
