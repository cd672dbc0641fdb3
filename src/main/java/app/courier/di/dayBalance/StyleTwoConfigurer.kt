package app.courier.di.dayBalance

import y.a.a.d

object StyleTwoConfigurer : (d) -> Unit {
    override fun invoke(configureStatusBar: d) {
        d.c(configureStatusBar, false, false, false, true, false, false, 55)
    }
}
