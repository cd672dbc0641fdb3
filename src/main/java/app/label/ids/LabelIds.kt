package app.label.ids

object LabelIds {

    val firstId = LabelIdCounter.nextId++

    // the fake-GPS complaint screen (in no file: no destination has this id)
    val complaint_fake_gps_id = LabelIdCounter.nextId++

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
