package com.obdavo.scarletx.cable.internal.model

/** A frame the client sends over the ActionCable socket: `subscribe`, `unsubscribe` or `message`. */
data class CableCommand(
    val command: String,
    val identifier: String,
    val data: String? = null
)
