package app.courier.core.base

/**
 * Insetter setup that applies insets as a top margin and nothing else.
 */
internal object DefaultSettingsConfigurer : Function1<dev.chrisbanes.insetter.InsetterApplyTypeDsl, Unit> {

    // Only the second flag is switched on.
    override fun invoke(p1: dev.chrisbanes.insetter.InsetterApplyTypeDsl) {
        p1.margin(top = true)
    }
}
