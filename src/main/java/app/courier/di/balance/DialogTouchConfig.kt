package app.courier.di.balance

import y.a.a.d

object DialogTouchConfig : (d) -> Unit {

    override fun invoke(receiver: d) {
        receiver.c(false, false, false, true, false, false)
    }

}
