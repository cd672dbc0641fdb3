/*
 * Suspend function object that returns its two Boolean arguments, in order, as a Pair.
 */
package ua.obdavo.app.courier.ui.detail

class CombineBooleansFunction : suspend (Boolean, Boolean) -> Pair<Boolean, Boolean> {

    override suspend fun invoke(first: Boolean, second: Boolean): Pair<Boolean, Boolean> =
        Pair(first, second)
}
