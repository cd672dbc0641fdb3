package auth.model

import app.model.BalanceValue
import kotlinx.coroutines.flow.Flow

/** The courier's balance and the balance that must remain, kept between sessions. */
interface AuthListener {
    fun getBalance(): BalanceValue
    fun getRemainingBalance(): BalanceValue
    /**
     * There are no separate setters, so both values are always written together.
     */
    fun setBalance(balance: BalanceValue, remainingBalance: BalanceValue)
    val balanceFlow: Flow<BalanceValue>
    val remainingBalanceFlow: Flow<BalanceValue>
}
