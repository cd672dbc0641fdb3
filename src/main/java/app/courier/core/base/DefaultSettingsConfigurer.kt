package app.courier.core.base

internal object DefaultSettingsConfigurer : Function1<y.a.a.d, Unit> {

    // Only the second flag is switched on.
    override fun invoke(p1: y.a.a.d) {
        p1.a(false, true, false, false, false, false)
    }
}
