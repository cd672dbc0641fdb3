package app.common.esputnik.api.push.repository

import app.common.esputnik.api.push.model.PushStatus
import app.model.Result

/** Reports pushes' statuses to eSputnik. */
interface ESputnikRepository {
    suspend fun updatePushStatus(status: PushStatus): Result<Unit>
}
