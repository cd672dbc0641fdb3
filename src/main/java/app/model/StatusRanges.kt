/*
 * HTTP status ranges: 2xx success, 4xx client, 5xx server, 4xx–5xx error.
 */
package app.model

object StatusRanges {
    val successRange = 200 until 300
    val errorRange = 400..599
    val clientErrorRange = 400 until 500
    val serverErrorRange = 500..599
}
