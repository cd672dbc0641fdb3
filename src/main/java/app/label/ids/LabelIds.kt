package app.label.ids

object LabelIds {

    /**
     * Nested objects initialize separately on first access: if LabelIds loads first it gets 1,
     * then BasicLabelIds gets 2 and 3.
     */
    val firstId = LabelIdCounter.nextId++

    // what the nav host does on HomeEvent.ShowFakeGpsWarning (sent when the session ends: logout, ban, lost
    // session): the activity graph's action to login
    val complaint_fake_gps_id get() = BasicLabelIds.firstId

    object BasicLabelIds {
        val firstId = LabelIdCounter.nextId++
        val secondId = LabelIdCounter.nextId++
    }

    object ExtendedLabelIds {
        val firstId = LabelIdCounter.nextId++
        val secondId = LabelIdCounter.nextId++
        val thirdId = LabelIdCounter.nextId++
    }
}
