/*
 * Folds each result into a copy of the state; UpdateItems replaces the whole items list and keeps
 * every other field.
 */
package app.courier.ui.profile.mvi

import app.courier.ui.profile.mvi.ProfileResult as Result
import com.arkivanov.mvikotlin.core.store.Reducer

class ProfileReducer : Reducer<State, Result> {

    override fun State.reduce(result: Result): State {
        return when (result) {
            is Result.UpdateItems -> copy(items = result.items)
        }
    }
}
