/*
 * Identifies one pager page by a numeric order id and a display id string, with equality and hash
 * over both fields, e.g. hash = 31 * orderId hash + string hash.
 */
package app.courier.ui.detail.pager.progress

class OrderDetailsPageInfo(val orderId: Long, val orderUiId: String) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is OrderDetailsPageInfo
                && orderId == other.orderId
                && orderUiId == other.orderUiId
    }

    override fun hashCode(): Int {
        return 31 * orderId.hashCode() + orderUiId.hashCode()
    }

    override fun toString(): String {
        return "OrderDetailsPageInfo(orderId=$orderId, orderUiId=$orderUiId)"
    }
}
