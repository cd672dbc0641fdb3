package app.courier.login

import y.a.a.d

object ClearTransientState : (d) -> Unit {
    override fun invoke(target: d) {
        target.b()
    }
}
