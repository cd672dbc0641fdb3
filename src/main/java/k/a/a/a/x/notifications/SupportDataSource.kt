package k.a.a.a.x.notifications

import app.model.Result as Outcome

interface SupportDataSource {

    suspend fun deleteMessagingToken(): Outcome<Unit>

    suspend fun getMessagingToken(): Outcome<String>
}
