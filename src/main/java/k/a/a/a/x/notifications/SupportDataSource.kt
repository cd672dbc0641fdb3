/*
 * Suspending access to fetching and deleting the messaging token, each wrapped in Result.
 */
package k.a.a.a.x.notifications

import app.model.Result

interface SupportDataSource {

    suspend fun deleteMessagingToken(): Result<Unit>

    suspend fun getMessagingToken(): Result<String>
}
