package app.dialog.choice.item

object ChoiceIdGenerator {
  /**
   * After first use this holds 1, while id stays 0 for good.
   */
  var nextId = 0L

  // Taken once, when the object is first used
  val id = nextId++
}
