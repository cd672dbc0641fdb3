package app.label.ids

object LabelIds {

    val firstId = LabelIdCounter.nextId++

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
