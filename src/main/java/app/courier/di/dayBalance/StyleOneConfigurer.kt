package app.courier.di.dayBalance

import y.a.a.d

object StyleOneConfigurer : (d) -> Unit {
    override fun invoke(configureStatusBar: d) {
        d.c(configureStatusBar, false, true, false, false, false, false, 61)
    }
}
