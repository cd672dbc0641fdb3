/*
 * Selects the inset types whose flags are true (four of the eight here) and hands them to
 * ReceiverConfigInitializer to apply as padding.
 */
package app.base.dialog

val ScreenConfigInitializer: (dev.chrisbanes.insetter.InsetterDsl) -> Unit = { configuration ->
    configuration.type(
        false,
        true,
        true,
        false,
        true,
        true,
        false,
        false,
        ReceiverConfigInitializer
    )
}
