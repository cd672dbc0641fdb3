package ua.obdavo.app.courier.ui.home

/**
 * A suspending function type, so an instance fits wherever a suspend (Boolean, Boolean) lambda is
 * expected.
 */
class BooleanPairCombiner : suspend (Boolean, Boolean) -> Pair<Boolean, Boolean> {

    /**
     * @param [first] value that becomes the 'first' of the pair
     * @param [second] value that becomes the 'second' of the pair
     */
    override suspend operator fun invoke(first: Boolean, second: Boolean): Pair<Boolean, Boolean> =
        first to second
}
