/*
 * Where a bonus stage stands against progress: finished, current, or still ahead.
 */
package app.welvetix.model

enum class BonusStageStatus {
    FINISHED,
    CURRENT,
    SUBSEQUENT,
}
