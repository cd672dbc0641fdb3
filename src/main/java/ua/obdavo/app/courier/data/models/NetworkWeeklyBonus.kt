package ua.obdavo.app.courier.data.models

import w.k.a.k_2
import w.k.a.p

@p(generateAdapter = true)
class NetworkWeeklyBonus(
    @k_2(name = "points_quantity")
    val pointsQuantity: Long,
    @k_2(name = "amount")
    val amount: Double,
    @k_2(name = "currency_code")
    val currencyCode: String)
