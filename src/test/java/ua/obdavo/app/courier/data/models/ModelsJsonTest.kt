/*
 * Parses server JSON with the app's Moshi and maps it to domain models: a courier, an order with
 * items that also survives a write and re-read, startup info, and an order missing a required
 * field. The courier JSON carries an unknown field and an odd photo key, which the read tolerates.
 */
package ua.obdavo.app.courier.data.models

import app.courier.core.di.modules.EsputnikModule
import app.model.BalanceValue
import app.model.CurrencyUnit
import com.selronix.models.response.StartupInfoResponse
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelsJsonTest {
    /**
     * The Moshi the app's module provides, so the adapters under test are the ones it registers.
     */
    private val moshi = EsputnikModule().provideMoshi()

    @Test
    fun readsCourierThroughGeneratedAdapter() {
        val json = """{"id":7,"phone":"+380501112233","first_name":"Ivan","status":"verified",
            "photos":{"100x100":"https://img/s.png","400x400":"https://img/l.png","bad":"x"},
            "currency_code":"UAH","balance":"120.5","min_remaining_balance":10.0,"unknown":{"a":[1]}}"""
        val courier = moshi.adapter(NetworkCourier::class.java).fromJson(json)!!.toDomain()

        assertEquals(7L, courier.courierId)
        assertEquals("Ivan", courier.firstName)
        // The balance arrives as the string "120.5" and the minimum as the number 10.0; both
        // become UAH amounts.
        assertEquals(BalanceValue.parse("120.5", CurrencyUnit.UAH), courier.balance)
        assertEquals(BalanceValue.of(10.0, CurrencyUnit.UAH), courier.remainingBalance)
        // Only photo keys of the WxH form are kept: "bad" is dropped, leaving 100x100 and 400x400
        // in order.
        assertEquals(listOf("100x100", "400x400"), courier.state!!.entries.map { it.dimension.toString() })
        // With no blocked field in the JSON, blocked reads as false.
        assertEquals(false, courier.blocked)
    }

    @Test
    fun readsOrderWithItemsAndWritesItBack() {
        val json = """{"id":42,"ui_id":"A-42","currency_code":"UAH","price":250.0,"delivery_price":50.0,
            "created_at":"2026-01-01T10:00:00Z","delivery_scheduled_at":"2026-01-01T12:00:00Z","for_balance":true,
            "country_code":"UA","supplier":{"id":3,"type":"restaurant","latitude":50.4,"longitude":30.5,"title":"Pizza"},
            "ordered_items":[{"id":1,"order_id":42,"amount":2,
              "variation":{"id":9,"title":"Margherita","price":100.0,"status":"active","alcohol":false,
                "units":[{"unit_type":"weight","value":450}]},
              "ordered_item_options":[],"ordered_modifiers":[]}]}"""
        val adapter = moshi.adapter(NetworkOrder::class.java)
        val order = adapter.fromJson(json)!!.toOrder()

        assertEquals("A-42", order.orderId)
        assertTrue(order.isForBalance)
        // The order is deferred because the JSON has a delivery_scheduled_at.
        assertTrue(order.isDeferred)
        assertEquals("Pizza", order.supplier!!.name)
        val item = order.orderedItems!!.single()
        assertEquals("Margherita", item.variation!!.title)
        assertEquals(BalanceValue.of(100.0, CurrencyUnit.UAH), item.variation!!.price)
        // Price 250 minus delivery 50 is 200, the same as two Margheritas at 100 each.
        assertEquals(BalanceValue.of(200.0, CurrencyUnit.UAH), order.price!! - order.deliveryPrice!!)

        // Read, written back with toJson and read again, so the written JSON must keep the
        // schedule and items of the first read.
        val again = adapter.fromJson(adapter.toJson(adapter.fromJson(json)))!!.toOrder()
        assertEquals(order.orderId, again.orderId)
        assertEquals(order.deliverySchedule, again.deliverySchedule)
        assertEquals(order.orderedItems, again.orderedItems)
    }

    @Test
    fun readsStartupInfo() {
        val json = """{"minimal_android_client_version":"1.0","minimal_android_courier_version":"2.3.1",
            "minimal_android_partner_version":"1.1"}"""
        val info = moshi.adapter(StartupInfoResponse::class.java).fromJson(json)!!

        assertEquals("2.3.1", info.minAppCourierVersion)
        // Policy links absent from the JSON read as null.
        assertNull(info.policyLinks)
    }

    @Test
    fun missingRequiredFieldIsMoshisError() {
        val error = runCatching {
            // Only id is given, so the required country_code is missing and the read throws.
            moshi.adapter(NetworkOrder::class.java).fromJson("""{"id":1}""")
        }.exceptionOrNull()

        assertTrue(error is JsonDataException)
        // Moshi's message names the Kotlin property, its JSON name and the path, $ being the root
        // object.
        assertEquals("Required value 'countryCode' (JSON name 'country_code') missing at \$", error!!.message)
    }
}
