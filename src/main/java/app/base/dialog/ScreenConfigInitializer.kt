package app.base.dialog

val ScreenConfigInitializer: (y.a.a.e) -> Unit = { configuration ->
    configuration.a(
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
