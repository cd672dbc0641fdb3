// Stand-in for MVIKotlin's Reducer (MVIKotlin is not served by the registries here): makes the next state
// from the current one and a message of the executor.
package com.arkivanov.mvikotlin.core.store

fun interface Reducer<State, in Msg> {
    fun State.reduce(msg: Msg): State
}
