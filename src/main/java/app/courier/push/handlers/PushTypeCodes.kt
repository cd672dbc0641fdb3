/*
 * Holds a fixed list of integer codes. UnbanPushHandler uses 4125 from this list as a notification
 * id.
 */
package app.courier.push.handlers

object PushTypeCodes {
    val notificationCodes = listOf(4124, 4125, -3, -4)
}
