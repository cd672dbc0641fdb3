package app.courier.di.balance

import y.a.a.d

object DialogNoCancelConfig : (d) -> Unit {

    override fun invoke(receiver: d) {
        receiver.c(false, true, false, false, false, false)
    }

}
