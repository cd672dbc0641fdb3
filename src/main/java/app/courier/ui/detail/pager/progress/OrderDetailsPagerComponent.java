/*
 * Declares the call that injects an OrderDetailsPagerFragment from its Hilt component.
 */
package app.courier.ui.detail.pager.progress;

import ua.obdavo.app.courier.ui.detail.pager.OrderDetailsPagerFragment;

public interface OrderDetailsPagerComponent {
    void injectOrderDetailsPagerFragment(OrderDetailsPagerFragment orderDetailsPagerFragment);
}
