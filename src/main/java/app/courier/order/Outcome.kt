/*
 * Three singleton outcomes; the sealed parent lets a when over them be exhaustive.
 */
package app.courier.order

sealed class Outcome {
    object CompletedOutcome : Outcome()
    object PendingOutcome : Outcome()
    object CancelledOutcome : Outcome()
}
