package k.a.a.a.x.notifications

import app.courier.order.Outcome

interface SupportDataSource {

    suspend fun fetchSupportInfo(): Outcome<Unit>

    suspend fun fetchSupportPhone(): Outcome<String>
}
