/*
 * Holds the selected order id that the order-details pager receives as navigation arguments.
 * fromBundle fills the map and insists on the id. equals, hashCode and toString all read the id
 * back through getSelectedOrderId.
 */
package app.courier.ui.detail.pager.progress;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderDetailsPagerArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public long getSelectedOrderId() {
        // Unboxes the stored Long, so an instance whose map lacks the key throws
        // NullPointerException.
        return ((Long) arguments.get("selectedOrderId")).longValue();
    }

    public static OrderDetailsPagerArgs fromBundle(Bundle bundle) {
        OrderDetailsPagerArgs orderDetailsPagerFragmentArgs = new OrderDetailsPagerArgs();
        bundle.setClassLoader(OrderDetailsPagerArgs.class.getClassLoader());
        // A present key is read with getLong and the filled instance is returned. A missing key
        // falls through to the exception below.
        if (bundle.containsKey("selectedOrderId")) {
            orderDetailsPagerFragmentArgs.arguments.put("selectedOrderId", Long.valueOf(bundle.getLong("selectedOrderId")));
            return orderDetailsPagerFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"selectedOrderId\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || OrderDetailsPagerArgs.class != object.getClass()) {
            return false;
        }
        OrderDetailsPagerArgs orderDetailsPagerFragmentArgs = (OrderDetailsPagerArgs) object;
        if (arguments.containsKey("selectedOrderId") != orderDetailsPagerFragmentArgs.arguments.containsKey("selectedOrderId")) {
            return false;
        }
        if (getSelectedOrderId() == orderDetailsPagerFragmentArgs.getSelectedOrderId()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the long like Long.hashCode and adds 31. Id 42 has no high bits, so 42 ^ 0 = 42
        // and the hash is 73.
        return 31 + ((int) (getSelectedOrderId() ^ (getSelectedOrderId() >>> 32)));
    }

    public String toString() {
        return "OrderDetailsPagerFragmentArgs{selectedOrderId=" + getSelectedOrderId() + "}";
    }
}
