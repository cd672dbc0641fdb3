/*
 * Logs an analytics event for a click on the search status, passing whether the courier is online.
 * SearchStatusClickJob runs this same call as a suspend block that takes a scope, which can be
 * handed to a launch call.
 */
package app.courier.core.base

import ua.obdavo.app.courier.ui.home.HomeFragmentViewModel

internal suspend fun HomeFragmentViewModel.onSearchStatusClick() {
    val isOnline = this.isCourierOnline()
    homeAnalytics.logExpeditionStatusClick(isOnline)
}

// the job unnamed/WeeklyBonusClickListener launches on the view model's scope
class SearchStatusClickJob(
    private val viewModel: HomeFragmentViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.onSearchStatusClick()
}
