/*
 * Progress through a bonus stage: not started, in progress with a float value, or completed.
 */
package app.courier.core.base

sealed class StageProgress {
    object NotStarted : StageProgress()

    data class Progress(val value: Float) : StageProgress()

    object Completed : StageProgress()
}
