/*
 * Pushes a bonuses navigation event into the view model's loadBonusesEvents flow. A caller can use
 * the suspending extension directly, or hand EmitEventJob to a launch call as a suspend block that
 * takes a scope. Either way, the job ends by emitting the event it was built with.
 */
package app.courier.core.base

import ua.obdavo.app.courier.ui.home.HomeFragmentViewModel

internal suspend fun HomeFragmentViewModel.emitEvent(event: BonusesNavigation)
{
    loadBonusesEvents.emit(event)
}

// the job unnamed/WeeklyBonusClickListener launches on the view model's scope
class EmitEventJob(
    private val viewModel: HomeFragmentViewModel,
    private val event: BonusesNavigation,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.emitEvent(event)
}
