/*
 * Keeps a store for the ViewModel's lifetime: dispatch passes each intent to store.a, and
 * onCleared disposes the store.
 */
package app.mvi.base

import androidx.lifecycle.ViewModel
import w.d.a.a.a.d

abstract class StoreViewModel<Intent : Any, out State : Any, out Label : Any, S : d<in Intent, out State, out Label>> constructor(
        val store: S
) : ViewModel() {

    override fun onCleared() {
        store.dispose()
    }

    fun dispatch(intent: Intent) {
        store.a(intent)
    }
}
