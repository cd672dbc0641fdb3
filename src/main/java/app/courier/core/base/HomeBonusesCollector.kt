package app.courier.core.base

import androidx.transition.TransitionManager
import app.common.util.formatBalance
import app.notifications.makeGone
import app.notifications.makeVisible
import kotlinx.coroutines.flow.FlowCollector
import ua.obdavo.app.courier.ui.home.view.RocketLinearProgressView

internal class HomeBonusesCollector(
    private val fragment: CourierService
) : FlowCollector<BonusState> {

    override suspend fun emit(newState: BonusState) = fragment.launchWithLifecycle {
        with(fragment.bindingOf()) {
            TransitionManager.beginDelayedTransition(transitionRoot)

            when (newState) {
                BonusState.Empty -> clHomeBonusesContainer.makeGone()
                is BonusState.Loaded -> {
                    circles.progress = newState.stages.progress
                    circles.max = newState.stages.max
                    tvOrderCount.text = newState.deliveredOrders.toString()

                    val context = root.context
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

                    rocketProgress.setProgress(
                        when (val progress = newState.currentStageProgress) {
                            StageProgress.NotStarted -> RocketLinearProgressView.ProgressState.Idle
                            StageProgress.Completed -> RocketLinearProgressView.ProgressState.Complete
                            is StageProgress.InProgress -> RocketLinearProgressView.ProgressState.Intermediate(
                                progress.value
                            )
                        }
                    )

                    clHomeBonusesContainer.makeVisible()
                }
            }
        }
    }
}
