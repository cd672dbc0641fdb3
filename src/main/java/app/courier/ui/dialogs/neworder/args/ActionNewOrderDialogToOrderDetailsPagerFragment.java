/*
 * Navigation action from the new-order dialog to the order-details pager. It carries one long,
 * selectedOrderId, in a raw HashMap keyed by argument name. getArguments copies the value into a
 * Bundle, and equals, hashCode and toString read it back through getSelectedOrderId.
 */
package app.courier.ui.dialogs.neworder.args;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;

import ua.obdavo.courier_app.R;

public class ActionNewOrderDialogToOrderDetailsPagerFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionNewOrderDialogToOrderDetailsPagerFragment(long selectedOrderId, EmptyArgsMarker args) {
        arguments.put("selectedOrderId", selectedOrderId);
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("selectedOrderId")) {
            long selectedOrderId = (Long) arguments.get("selectedOrderId");
            __result.putLong("selectedOrderId", selectedOrderId);
        }
        return __result;
    }

    public long getSelectedOrderId() {
        // Unboxes the stored Long. The constructor stores this key, so the value is present for
        // instances built through it.
        return (long) arguments.get("selectedOrderId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionNewOrderDialogToOrderDetailsPagerFragment.class != object.getClass()) {
            return false;
        }
        ActionNewOrderDialogToOrderDetailsPagerFragment that = (ActionNewOrderDialogToOrderDetailsPagerFragment) object;
        if (arguments.containsKey("selectedOrderId") != that.arguments.containsKey("selectedOrderId")) {
            return false;
        }
        // The action id is not compared: both objects are this exact class, so both return the
        // same id.
        if (getSelectedOrderId() != that.getSelectedOrderId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Folds the 64-bit id into an int. For id 5 the high half is 0, which gives 31*1+5 = 36;
        // the action id is then mixed in as 31*36 + actionId.
        __result = 31 * __result + (int)(getSelectedOrderId() ^ (getSelectedOrderId() >>> 32));
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_newOrderDialog_to_orderDetailsPagerFragment;
    }

    @Override
    public String toString() {
        return "ActionNewOrderDialogToOrderDetailsPagerFragment(actionId=" + getActionId() + "){"
                + "selectedOrderId=" + getSelectedOrderId()
                + "}";
    }
}
