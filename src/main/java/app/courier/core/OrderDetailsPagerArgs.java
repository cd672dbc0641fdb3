/*
 * Navigation directions to the order details pager, carrying the id of the order to select as a
 * long under selectedOrderId. getArguments copies it into a Bundle with putLong, and equals,
 * hashCode and toString read it through getSelectedOrderId alongside the fixed action id.
 */
package app.courier.core;

import android.os.Bundle;

import java.util.HashMap;

import ua.obdavo.courier_app.R;

public class OrderDetailsPagerArgs implements androidx.navigation.NavDirections {
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();

    /**
     * Stores the id unconditionally, so each Bundle the instance produces carries it.
     */
    public OrderDetailsPagerArgs(long selectedOrderId, EmptyArgsMarker marker) {
        this.arguments.put("selectedOrderId", selectedOrderId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("selectedOrderId")) {
            long selectedOrderId = (long) this.arguments.get("selectedOrderId");
            __result.putLong("selectedOrderId", selectedOrderId);
        }
        return __result;
    }

    public long getSelectedOrderId() {
        return (long) arguments.get("selectedOrderId");
    }

    @Override
    public int getActionId() {
        return R.id.action_global_orderDetailsPagerFragment;
    }

    @SuppressWarnings("unchecked")
    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderDetailsPagerArgs that = (OrderDetailsPagerArgs) object;
        // Equality needs the same key presence and the same id; the action id is constant for the
        // class, so it is not compared.
        if (arguments.containsKey("selectedOrderId") != that.arguments.containsKey("selectedOrderId")) {
            return false;
        }
        if (getSelectedOrderId() != that.getSelectedOrderId()) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        int result = 1;
        // Example: id -1 XORed with its upper half 0x00000000FFFFFFFF leaves only the high 32 bits
        // set, which cast to int gives 0, so the hash is 31 * 31 = 961 plus the action id.
        result = 31 * result + (int) (getSelectedOrderId() ^ (getSelectedOrderId() >>> 32));
        result = 31 * result + (getActionId());
        return result;
    }

    @Override public String toString() {
        return "ActionGlobalOrderDetailsPagerFragment(actionId=" + getActionId()
                + "){"
                + "selectedOrderId=" + getSelectedOrderId()
                + "}";
    }
}
