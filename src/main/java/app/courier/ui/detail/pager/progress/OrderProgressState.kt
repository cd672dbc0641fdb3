/*
 * Pairs an order id with whether that order's progress should be shown as paused.
 */
package app.courier.ui.detail.pager.progress

data class OrderProgressState(
  val orderId: Long,
  val pauseProgress: Boolean
)
