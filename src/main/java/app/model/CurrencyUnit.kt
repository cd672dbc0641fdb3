package app.model

/** The currency of a [BalanceValue]; XXX stands for "no currency". */
enum class CurrencyUnit {
    UAH,
    XXX;

    companion object {
        /** The currency with this ISO code, or [default] where the code is missing or unknown. */
        fun fromCode(code: String?, default: CurrencyUnit): CurrencyUnit =
            values().firstOrNull { it.name.equals(code, ignoreCase = true) } ?: default
    }
}
