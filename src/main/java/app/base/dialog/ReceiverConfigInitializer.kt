package app.base.dialog

val ReceiverConfigInitializer: (y.a.a.d) -> Unit = {
    it.b()
}
