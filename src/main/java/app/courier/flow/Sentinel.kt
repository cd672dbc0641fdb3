package app.courier.flow

// Marks that no previous value has been received yet
object Sentinel
