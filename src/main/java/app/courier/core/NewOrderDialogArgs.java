/*
 * Navigation directions to the new-order dialog, carrying an order id as a long under orderId.
 * Because the constructor stores the id, getArguments emits it and getOrderId finds it; equals,
 * hashCode and toString all read it through getOrderId.
 */
package app.courier.core;

import android.os.Bundle;

import java.util.HashMap;

import ua.obdavo.courier_app.R;

public class NewOrderDialogArgs implements androidx.navigation.NavDirections {
    @SuppressWarnings("unchecked")
    public final HashMap arguments = new HashMap();

    public NewOrderDialogArgs(long orderId, EmptyArgsMarker marker) {
        this.arguments.put("orderId", orderId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("orderId")) {
            // The map holds a boxed Long, which this cast unboxes.
            long orderId = (long) this.arguments.get("orderId");
            __result.putLong("orderId", orderId);
        }
        return __result;
    }

    public long getOrderId() {
        // Unboxes without a presence check, relying on the key set by the constructor; an absent
        // key would throw NullPointerException.
        return (long) arguments.get("orderId");
    }

    @Override
    public int getActionId() {
        return R.id.action_global_newOrderDialog;
    }

    @SuppressWarnings("unchecked")
    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NewOrderDialogArgs that = (NewOrderDialogArgs) object;
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != that.getOrderId()) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves: id 5 gives 5, so the
        // result is 31 * 36 = 1116 plus the action id, while id 4294967297 folds to 0.
        result = 31 * result + (int) (getOrderId() ^ (getOrderId() >>> 32));
        result = 31 * result + (getActionId());
        return result;
    }

    @Override public String toString() {
        return "ActionGlobalNewOrderDialog(actionId=" + getActionId()
                + "){"
                + "orderId=" + getOrderId()
                + "}";
    }
}
