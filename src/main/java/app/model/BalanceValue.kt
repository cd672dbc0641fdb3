/*
 * Money amounts tied to a currency, whose arithmetic and ordering refuse to mix currencies unless
 * one side is zero. Every factory passes the amount through CommonUtils.roundToMoney. add,
 * subtract and compareTo share one currency check, and getCurrencyToHandle picks the currency of a
 * result. equals and hashCode compare by numeric value, so 1.0 and 1.00 match.
 */
package app.model

import w.g.c.w.l.CommonUtils
import java.io.Serializable
import java.math.BigDecimal
import java.math.MathContext

data class BalanceValue(val amount: BigDecimal, val currency: CurrencyUnit) : Comparable<BalanceValue>, Serializable {
    
    /**
     * The shared zero carries the placeholder currency XXX. zero(currency) returns that instance
     * for XXX.
     */
    companion object {
        @JvmField
        val zeroAmount: BigDecimal = BigDecimal("0.0")
        
        @JvmField
        val zero: BalanceValue = of(zeroAmount, CurrencyUnit.XXX)
        
        fun of(value: Number, currency: CurrencyUnit): BalanceValue {
            return if (value is BigDecimal) {
                BalanceValue(CommonUtils.roundToMoney(value), currency)
            } else {
                // Other number types go through their double's text form, so 0.1f becomes
                // 0.10000000149011612 before rounding.
                val doubleVal = value.toDouble()
                val bd = BigDecimal(doubleVal.toString())
                BalanceValue(CommonUtils.roundToMoney(bd), currency)
            }
        }
        
        fun parse(value: String, currency: CurrencyUnit): BalanceValue {
            return BalanceValue(CommonUtils.roundToMoney(BigDecimal(value)), currency)
        }
        
        fun zero(currency: CurrencyUnit): BalanceValue {
            return if (currency === CurrencyUnit.XXX) zero else BalanceValue(zeroAmount, currency)
        }
    }
    
    override fun compareTo(other: BalanceValue): Int {
        // A zero on either side skips the currency check, so comparing 0 EUR with 3 USD returns a
        // negative result.
        val sameCurrency = currency == other.currency ||
                isZero() ||
                other.isZero()
        
        if (!sameCurrency) {
            throw IllegalArgumentException(
                "Can't compare amounts of different currencies. This: $this, other: $other"
            )
        }
        
        return amount.compareTo(other.amount)
    }
    
    fun subtract(value: BalanceValue): BalanceValue {
        val sameCurrency = currency == value.currency ||
                isZero() ||
                value.isZero()
        
        if (!sameCurrency) {
            throw IllegalArgumentException(
                "Can't compare amounts of different currencies. This: $this, other: $value"
            )
        }
        
        // This shortcut returns this unchanged only for a value equal to the shared XXX zero.
        // Other zeros fall through to the arithmetic.
        if (value == zero) {
            return this
        }
        
        return BalanceValue(
            amount.subtract(value.amount),
            getCurrencyToHandle(this, value)
        )
    }
    
    fun add(value: BalanceValue): BalanceValue {
        val sameCurrency = currency == value.currency ||
                isZero() ||
                value.isZero()
        
        if (!sameCurrency) {
            throw IllegalArgumentException(
                "Can't compare amounts of different currencies. This: $this, other: $value"
            )
        }
        
        if (value == zero) {
            return this
        }
        
        return BalanceValue(
            amount.add(value.amount),
            getCurrencyToHandle(this, value)
        )
    }
    
    operator fun plus(value: BalanceValue) = add(value)

    operator fun minus(value: BalanceValue) = subtract(value)

    fun multiply(value: Number): BalanceValue {
        // DECIMAL32 keeps seven significant digits, so a factor of 1.23456789 becomes 1.234568
        // before roundToMoney rounds the factor and then the product.
        val operator = BigDecimal(value.toDouble().toString(), MathContext.DECIMAL32)
        return BalanceValue(CommonUtils.roundToMoney(amount.multiply(CommonUtils.roundToMoney(operator))), currency)
    }
    
    override fun toString(): String {
        return "${amount} $currency"
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A hashCode mismatch ends the check early, so the zero rule below only sees values that
        // already hash alike.
        if (hashCode() != other?.hashCode()) return false
        if (other !is BalanceValue) return false
        
        return when {
            currency != other.currency ||
            amount.compareTo(other.amount) != 0 -> {
                if (!isZero() || !other.isZero()) false else true
            }
            else -> true
        }
    }
    
    /**
     * compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero.
     */
    fun isZero(): Boolean = amount.compareTo(BigDecimal.ZERO) == 0
    
    override fun hashCode(): Int {
        // Hashing the double rather than the BigDecimal makes 1.0 and 1.00 hash alike.
        var result = amount.toDouble().hashCode()
        result = 31 * result
        result += currency.hashCode()
        return result
    }
    
    /**
     * For example, 0 XXX with 0 EUR gives EUR, 0 USD with 0 EUR gives USD, and 5 USD with 0 EUR
     * gives USD.
     */
    fun getCurrencyToHandle(first: BalanceValue, second: BalanceValue): CurrencyUnit {
        return when {
            first.currency == second.currency -> first.currency
            first.isZero() && second.isZero() -> {
                if (first.currency === CurrencyUnit.XXX)
                    second.currency
                else
                    first.currency
            }
            first.isZero() -> second.currency
            else -> first.currency
        }
    }
}
