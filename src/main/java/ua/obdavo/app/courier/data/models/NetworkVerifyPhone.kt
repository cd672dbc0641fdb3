package ua.obdavo.app.courier.data.models

import w.k.a.k_2
import w.k.a.p

@p(generateAdapter = true)
class NetworkVerifyPhone(
    @k_2(name = "success")
    val success: Boolean? = null)
