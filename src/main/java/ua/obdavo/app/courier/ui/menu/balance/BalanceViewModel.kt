/*
 * Holds the balance screen's state as flows: an editing flag, the edited balance seeded from the
 * cache, a saving flag and a buffered channel of error messages. Saving first logs an analytics
 * event carrying the formatted balance, then sends the balance to the repository. On success, edit
 * mode ends. On an HTTP failure, the joined messages go to the error channel. The saving flag is
 * cleared in every case. Save stays enabled only while nothing is saving and the cache's
 * remaining-balance flow differs from the edited value.
 */
package ua.obdavo.app.courier.ui.menu.balance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.base.screen.BaseScreen
import app.courier.di.balance.AmountFormatter as BalanceAnalytics
import app.courier.domain.repository.ShiftRepository
import auth.model.AuthListener as BalanceCache
import app.model.ApiResult
import app.model.BalanceValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class BalanceViewModel(
    val balanceCache: BalanceCache,
    val courierRepository: ShiftRepository,
    private val balanceAnalytics: BalanceAnalytics
) : BaseScreen(), LifecycleObserver {

    // editing state
    val _isEditing = MutableStateFlow(false)
    val isEditingState = _isEditing.asStateFlow()

    //balance values
    val minBalance: Flow<BalanceValue> = balanceCache.balanceFlow
    val maxBalance: Flow<BalanceValue> = balanceCache.remainingBalanceFlow

    //current balance value
    val _balanceLeft = MutableStateFlow(balanceCache.getRemainingBalance())
    val balanceLeftState = _balanceLeft.asStateFlow()

    private val _isSaving = MutableStateFlow(false)
    val isSavingState = _isSaving.asStateFlow()
    //errorChanel
    private val _balanceError = Channel<String?>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each error to only one collector, and buffered errors wait until a
     * collector arrives.
     */
    val balanceErrorState = _balanceError.receiveAsFlow()

    //save enable state
    val isSaveEnabled = combine(
        isSavingState,
        maxBalance,
        _balanceLeft
    ) { isSaving, newBalance, oldBalance ->
        !isSaving && newBalance != oldBalance
    }

    /**
     * Runs on each resume because the fragment registers this view model as an observer in
     * onCreate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        balanceAnalytics.tracker.logEvent("view_balance_screen")
    }


    fun saveBalance() {
        // The value is captured before launching, so later edits during the request do not change
        // what is saved.
        val currentBalance = _balanceLeft.value
        val params = mapOf("balance_left" to balanceAnalytics.moneyFormat.format(currentBalance.amount))
        balanceAnalytics.tracker.logEvent(AnalyticsEvent("click_change_balance_screen", params))
        viewModelScope.launch {
            try {
                _isSaving.value = true
                when (val res = courierRepository.updateRemainingBalance(currentBalance)) {
                    is ApiResult.ApiSuccess -> {
                        _isEditing.value = false
                    }
                    is ApiResult.ApiFailure -> {
                        // Failures that are not HTTP errors send null, which still reaches the
                        // error collector.
                        val error = (res as? ApiResult.ApiFailure.HttpError)?.value
                        _balanceError.trySendBlocking(error?.joinMessages())
                    }
                }
            } finally {
                // finally also runs on cancellation or an exception, so the saving flag cannot
                // stay set and keep save disabled.
                _isSaving.value = false
            }
        }
    }

}
