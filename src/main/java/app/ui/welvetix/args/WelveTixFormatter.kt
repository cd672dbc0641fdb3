package app.ui.welvetix.args

import app.notifications.StringSource
import java.time.format.DateTimeFormatter

class WelveTixFormatter(private val resourceProvider: StringSource) {

    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM")


}
