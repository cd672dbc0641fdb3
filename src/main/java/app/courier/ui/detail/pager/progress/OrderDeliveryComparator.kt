/*
 * Orders orders by deliverySchedule in ascending order, using compareValues, which sorts a null
 * schedule before any non-null one.
 */
package app.courier.ui.detail.pager.progress

import ua.obdavo.app.courier.domain.models.Order

class OrderDeliveryComparator: Comparator<Order> {
  override fun compare(o1: Order, o2: Order): Int {
    return compareValues(o1.deliverySchedule, o2.deliverySchedule)
  }
}
