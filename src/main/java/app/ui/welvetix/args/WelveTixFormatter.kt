/*
 * Holds a string source and a two-digit day, dot, two-digit month formatter with no year.
 */
package app.ui.welvetix.args

import app.notifications.StringSource
import java.time.format.DateTimeFormatter

class WelveTixFormatter(val resourceProvider: StringSource) {

    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM")


}
