/*
 * Stores a balance and a remaining balance in private SharedPreferences and reads them back. Each
 * is kept under two keys: the amount as a plain string and the currency as its name. The getters
 * and both flows rebuild a BalanceValue the same way, passing UAH to fromCode as the fallback
 * currency and using zero when no amount is stored. setBalance writes all four keys in one edit.
 * Each flow emits the stored value as soon as it is collected, then emits again whenever its
 * amount key changes, until the collector cancels.
 */
package app.cache

import android.content.Context
import android.content.SharedPreferences
import auth.model.AuthListener as BalanceCache
import app.model.BalanceValue
import app.model.CurrencyUnit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking as sendBlocking
import kotlinx.coroutines.flow.callbackFlow

class BalanceCacheImpl(context: Context) : BalanceCache {

    /**
     * This is the single preferences instance that both writes go to and both flows' listeners are
     * registered on.
     */
    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    override fun getBalance() : BalanceValue {
        val balanceStr : String? = preferences.getString(KEY_BALANCE_STR, null)
        val currency : String? = preferences.getString(KEY_BALANCE_CURRENCY, null)
        // The currency is null until setBalance has run once, so fromCode is handed UAH as the
        // fallback.
        val currencyUnit = CurrencyUnit.fromCode(currency, CurrencyUnit.UAH)
        // When no amount has been saved yet, the result is a zero in the resolved currency, so
        // parse only ever sees a string that setBalance wrote.
        return if (balanceStr != null) {
            BalanceValue.parse(balanceStr, currencyUnit)
        } else {
            BalanceValue.zero(currencyUnit)
        }
    }

    /**
     * This reads the same way as getBalance, but from the remaining-balance keys.
     */
    override fun getRemainingBalance(): BalanceValue {
        val balanceStr : String? = preferences.getString(KEY_REMAINING_BALANCE_STR, null)
        val currency : String? = preferences.getString(KEY_REMAINING_BALANCE_CURRENCY, null)
        val currencyUnit = CurrencyUnit.fromCode(currency, CurrencyUnit.UAH)
        return if (balanceStr != null) {
            BalanceValue.parse(balanceStr, currencyUnit)
        } else {
            BalanceValue.zero(currencyUnit)
        }
    }

    /**
     * The amounts are stored with toPlainString, which has no exponent form, so parse reads back a
     * string like "1000" and never "1E+3". All four keys go into one editor, so a single apply
     * commits them together.
     */
    override fun setBalance(balance: BalanceValue, remainingBalance: BalanceValue) {
        preferences.edit()
            .putString(KEY_BALANCE_STR, balance.amount.toPlainString())
            .putString(KEY_BALANCE_CURRENCY, balance.currency.name)
            .putString(KEY_REMAINING_BALANCE_STR, remainingBalance.amount.toPlainString())
            .putString(KEY_REMAINING_BALANCE_CURRENCY, remainingBalance.currency.name)
            .apply()
    }

    /**
     * callbackFlow runs this block once per collector, so each collector registers its own
     * listener.
     */
    override val balanceFlow = callbackFlow<BalanceValue> {

        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->

            if (key == KEY_BALANCE_STR) {
                // runCatching stops a stored amount that fails to parse from throwing out of the
                // preferences callback; that update is simply dropped.
                runCatching {
                    val balanceStr : String? = preferences.getString(KEY_BALANCE_STR, null)
                    val currency : String? = preferences.getString(KEY_BALANCE_CURRENCY, null)
                    val currencyUnit = CurrencyUnit.fromCode(currency, CurrencyUnit.UAH)
                    val balanceValue = if (balanceStr != null) {
                        BalanceValue.parse(balanceStr, currencyUnit)
                    } else {
                        BalanceValue.zero(currencyUnit)
                    }
                    // trySendBlocking blocks the callback thread only while the flow's buffer is
                    // full. Its failure result, for example after the channel closes, is ignored.
                    sendBlocking(balanceValue)
                }

            }
        }

        // The current value is sent before the listener is registered, so a new collector gets a
        // value right away even if the preferences never change.
        runCatching {
            val balanceStr : String? = preferences.getString(KEY_BALANCE_STR, null)
            val currency : String? = preferences.getString(KEY_BALANCE_CURRENCY, null)
            val currencyUnit = CurrencyUnit.fromCode(currency, CurrencyUnit.UAH)
            val balanceValue = if (balanceStr != null) {
                BalanceValue.parse(balanceStr, currencyUnit)
            } else {
                BalanceValue.zero(currencyUnit)
            }
            sendBlocking(balanceValue)
        }

        preferences.registerOnSharedPreferenceChangeListener(listener)

        // awaitClose keeps the producer alive until the collector cancels. Unregistering there
        // stops later changes from sending into a closed flow.
        awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    /**
     * This mirrors balanceFlow, but listens to and reads the remaining-balance keys.
     */
    override val remainingBalanceFlow = callbackFlow<BalanceValue> {

        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->

            if (key == KEY_REMAINING_BALANCE_STR) {
                runCatching {
                    val balanceStr : String? = preferences.getString(KEY_REMAINING_BALANCE_STR, null)
                    val currency : String? = preferences.getString(KEY_REMAINING_BALANCE_CURRENCY, null)
                    val currencyUnit = CurrencyUnit.fromCode(currency, CurrencyUnit.UAH)
                    val balanceValue = if (balanceStr != null) {
                        BalanceValue.parse(balanceStr, currencyUnit)
                    } else {
                        BalanceValue.zero(currencyUnit)
                    }
                    sendBlocking(balanceValue)
                }

            }
        }

        runCatching {
            val balanceStr : String? = preferences.getString(KEY_REMAINING_BALANCE_STR, null)
            val currency : String? = preferences.getString(KEY_REMAINING_BALANCE_CURRENCY, null)
            val currencyUnit = CurrencyUnit.fromCode(currency, CurrencyUnit.UAH)
            val balanceValue = if (balanceStr != null) {
                BalanceValue.parse(balanceStr, currencyUnit)
            } else {
                BalanceValue.zero(currencyUnit)
            }
            sendBlocking(balanceValue)
        }

        preferences.registerOnSharedPreferenceChangeListener(listener)

        awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }


    /**
     * These are the preferences file name and key strings. Changing any of them makes data already
     * saved under the old name unreadable.
     */
    private companion object {
        const val NAME = "balance_cache"
        const val KEY_BALANCE_STR = "key_balance_str"
        const val KEY_BALANCE_CURRENCY = "key_balance_currency"
        const val KEY_REMAINING_BALANCE_STR = "key_remaining_balance_str"
        const val KEY_REMAINING_BALANCE_CURRENCY = "key_remaining_balance_currency"
    }
}
