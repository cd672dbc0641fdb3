package app.ui.common

import y.a.a.d

object NavBarStyler : (d) -> Unit {
    override fun invoke(applier: d) {
        // The last argument marks which of the flags keep their default values
        d.c(applier, false, false, false, true, false, false, 55)
    }
}
