package k.a.a.a.a.l.item

// Ids are taken once, in declaration order, when the object is first used.
object IdSequence {

    private var counter = 0L

    /**
     * firstId is 0 and secondId is 1, and neither changes afterwards.
     */
    val firstId: Long = counter++

    val secondId: Long = counter++
}
