/*
 * Renders each bonus state into the home bonus card through a lifecycle-bound block on the
 * fragment. Empty hides the card, while Data fills the stage circles, delivered-order count,
 * points-and-amount label and rocket progress bar, then shows the card. Every change runs under a
 * delayed transition so it animates.
 */
package app.courier.core.base

import androidx.transition.TransitionManager
import ua.obdavo.app.courier.utils.formatPrice as formatBalance
import app.notifications.makeGone
import app.notifications.makeVisible
import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.app.courier.ui.home.view.RocketLinearProgressView

internal class HomeBonusesCollector(
    private val fragment: CourierService
) : FlowCollector<BonusState> {

    override suspend fun emit(newState: BonusState) = fragment.launchWithLifecycle {
        with(fragment.bindingOf()) {
            // Begins before any view changes so that the visibility and text changes below are
            // captured and animated within transitionRoot.
            TransitionManager.beginDelayedTransition(transitionRoot)

            when (newState) {
                BonusState.Empty -> clHomeBonusesContainer.makeGone()
                is BonusState.Data -> {
                    circles.progress = newState.stages.completed
                    circles.max = newState.stages.count
                    tvOrderCount.text = newState.deliveredOrders.toString()

                    val context = root.context
                    // Points first, then the formatted amount, e.g. a pointsQuantity of 40 gives
                    // "40 / " followed by the amount as formatBalance renders it.
                    tvBonusInfo.text = buildString {
                        append(newState.bonus.pointsQuantity)
                        append(
                            " / ${
                                newState.bonus.amount.formatBalance(
                                    context
                                )
                            }"
                        )
                    }

                    // Maps the three stage states onto the view's own progress type; only Progress
                    // carries a value, passed to Intermediate unchanged.
                    rocketProgress.progress = (
                        when (val progress = newState.currentStageProgress) {
                            StageProgress.NotStarted -> RocketLinearProgressView.Progress.Idle
                            StageProgress.Completed -> RocketLinearProgressView.Progress.Complete
                            is StageProgress.Progress -> RocketLinearProgressView.Progress.Intermediate(
                                progress.value
                            )
                        }
                    )

                    // Shown last so the card appears already filled, including when an earlier
                    // Empty state had hidden it.
                    clHomeBonusesContainer.makeVisible()
                }
            }
        }
    }
}
